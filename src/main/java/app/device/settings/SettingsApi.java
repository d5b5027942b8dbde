/*
 * Declares the device-settings operations as RxJava types: reads of the whole DeviceSettings, and
 * one setter per setting. Each setter's Completable signals either completion or an error for that
 * single update, so callers chain or subscribe to learn the outcome.
 */
package app.device.settings;

import com.ralvadex.dm.lib.commons.model.LatLng;
import com.ralvadex.dm.lib.features.rcc.models.Category;
import com.ralvadex.dm.lib.features.rcc.models.DeviceSettings;
import com.ralvadex.dm.lib.features.rcc.models.PunchAlertSettings;
import com.ralvadex.dm.lib.features.rcc.models.ReportingPeriod;
import com.ralvadex.dm.lib.features.rcc.models.StartBySchedule;
import com.ralvadex.dm.lib.features.rcc.models.TravelModeSettings;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * Each setter returns a Completable completing the remote update; getDeviceSettings returns a value
 * synchronously, while getSettings returns a stream.
 */
public interface SettingsApi {

	DeviceSettings getDeviceSettings();

	Completable setDefaultRadius(int radius);

	Completable setCategory(Category category);

	Completable setPunchLevel(PunchAlertSettings.PunchLevel punchLevel);

	Completable setReportingPeriod(ReportingPeriod reportingPeriod);

	Completable setStartBySchedule(StartBySchedule startBySchedule);

	Completable setTravelModeSettings(TravelModeSettings travelModeSettings);

	/**
	 * A Single emits exactly one DeviceSettings or one error; subscribers see no later changes
	 * without calling again.
	 */
	Single<DeviceSettings> getSettings();

	Completable setEnabled(boolean enabled);

	Completable setBluetoothSync(boolean enabled);

	Completable setWifiSync(boolean enabled);

	Completable setPrivacyMode(boolean enabled);

	Completable setSharedLocation(boolean enabled);

	Completable setBackgroundTracking(boolean enabled);

	Completable setHighAccuracy(boolean enabled);

	Completable setDriverMode(boolean enabled);

	Completable setAutoPunch(boolean enabled);

	/**
	 * Takes the whole list in one call, unlike setStartBySchedule, which passes a single entry.
	 */
	Completable setStartBySchedules(List<StartBySchedule> starts);

	Completable setTracking(boolean enabled);

	Completable setNotifications(boolean enabled);

	Completable setAlertsEnabled(boolean enabled);

	/**
	 * The list of points is sent as a whole in a single call.
	 */
	Completable setGeofences(List<LatLng> points);

	Completable setSpeedLimit(int speed);

	/**
	 * Combines an on/off flag for one threeten backport DayOfWeek with start and end values.
	 */
	Completable setSchedule(boolean enabled, org.threeten.bp.DayOfWeek day, int start, int end);

	/**
	 * The flag and the point travel together in one update.
	 */
	Completable setHomeLocation(boolean enabled, LatLng point);

	Completable setAutoStart(boolean enabled);

	Completable setDistanceThreshold(int meters);

	Completable setDurationLimit(int seconds);

	/**
	 * Like setSchedule but with no day, pairing an on/off flag with start and end values.
	 */
	Completable setTimeWindow(boolean enabled, int start, int end);

	Completable setMinimumSpeed(int speed);
}
