/*
 * Opens the individual settings screens. The static helpers start an activity from the given
 * context, most of them through that activity's own createIntent builder, while two instance
 * methods return navigation keys wrapped in ScreenData.
 */
package app.settings.nav;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import app.navigation.ScreenData;

import com.ralvadex.dm.lib.features.profile.EditActivity;
import com.ralvadex.dm.lib.features.settings.activities.CarCareActivity;
import com.ralvadex.dm.lib.features.settings.activities.CarSettingsActivity;
import com.ralvadex.dm.lib.features.settings.activities.DriverComfortActivity;
import com.ralvadex.dm.lib.features.settings.activities.EmailTripLogbookActivity;
import com.ralvadex.dm.lib.features.settings.activities.GeofenceSettingsActivity;
import com.ralvadex.dm.lib.features.settings.activities.NotificationsSettingsActivity;
import com.ralvadex.dm.lib.features.settings.activities.PrivacySecuritySettingsActivity;
import com.ralvadex.dm.lib.features.settings.activities.ScheduledStartActivity;

public class SettingsLauncher {
	public ScreenData getEulaKey() {
		return new ScreenData("KEY_EULA_SETTINGS");
	}

	public ScreenData getSettingsKey() {
		return new ScreenData("KEY_SETTINGS");
	}

	/**
	 * The static openers need no instance; the caller's context both builds the intent and starts
	 * the activity.
	 */
	public static void openScheduledStart(Context context) {
		context.startActivity(ScheduledStartActivity.createIntent(context));
	}

	public static void openCarCare(Context context) {
		context.startActivity(CarCareActivity.createIntent(context));
	}

	public static void openCarSettings(Context context) {
		context.startActivity(CarSettingsActivity.createIntent(context));
	}

	public static void openDriverComfort(Context context) {
		context.startActivity(DriverComfortActivity.createIntent(context));
	}

	public static void openGeofenceSettings(Context context) {
		context.startActivity(GeofenceSettingsActivity.createIntent(context));
	}

	public static void openEmailTripLogbook(Context context) {
		context.startActivity(EmailTripLogbookActivity.createIntent(context));
	}

	public static void openPrivacySecuritySettings(Context context) {
		// Built with a plain explicit Intent rather than a createIntent helper, so no extras or
		// flags are added here.
		context.startActivity(new Intent(context, PrivacySecuritySettingsActivity.class));
	}

	/**
	 * Shows only a long toast with a fixed label; no screen is opened.
	 */
	public static void showOpenSourceLibraries(Context context) {
		Toast.makeText(context, "Open source libraries", Toast.LENGTH_LONG).show();
	}

	public static void openEditProfile(Context context) {
		// Unlike the other openers, this one passes data to its target: an int extra under the key
		// editType.
		context.startActivity(new Intent(context, EditActivity.class).putExtra("editType", 2));
	}

	public static void openNotificationsSettings(Context context) {
		context.startActivity(NotificationsSettingsActivity.createIntent(context));
	}
}
