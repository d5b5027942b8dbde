package app.device.settings;

import com.ralvadex.dm.lib.commons.model.LatLng;
import com.ralvadex.dm.lib.features.rcc.models.Category;
import com.ralvadex.dm.lib.features.rcc.models.DeviceSettings;
import com.ralvadex.dm.lib.features.rcc.models.PunchAlertSettings;
import com.ralvadex.dm.lib.features.rcc.models.ReportingPeriod;
import com.ralvadex.dm.lib.features.rcc.models.StartBySchedule;
import com.ralvadex.dm.lib.features.rcc.models.TravelModeSettings;

import e.a.b_2;
import e.a.t;

import java.util.List;

/**
 * Each setter returns a b_2 completing the remote update; getDeviceSettings returns a value
 * synchronously, while getSettings returns a stream.
 */
public interface SettingsApi {

	DeviceSettings getDeviceSettings();

	b_2 setDefaultRadius(int radius);

	b_2 setCategory(Category category);

	b_2 setPunchLevel(PunchAlertSettings.PunchLevel punchLevel);

	b_2 setReportingPeriod(ReportingPeriod reportingPeriod);

	b_2 setStartBySchedule(StartBySchedule startBySchedule);

	b_2 setTravelModeSettings(TravelModeSettings travelModeSettings);

	t<DeviceSettings> getSettings();

	b_2 setEnabled(boolean enabled);

	b_2 setBluetoothSync(boolean enabled);

	b_2 setWifiSync(boolean enabled);

	b_2 setPrivacyMode(boolean enabled);

	b_2 setSharedLocation(boolean enabled);

	b_2 setBackgroundTracking(boolean enabled);

	b_2 setHighAccuracy(boolean enabled);

	b_2 setDriverMode(boolean enabled);

	b_2 setAutoPunch(boolean enabled);

	b_2 setStartBySchedules(List<StartBySchedule> starts);

	b_2 setTracking(boolean enabled);

	b_2 setNotifications(boolean enabled);

	b_2 setAlertsEnabled(boolean enabled);

	b_2 setGeofences(List<LatLng> points);

	b_2 setSpeedLimit(int speed);

	/**
	 * Start and end follow the same convention as setTimeWindow; day uses the threeten day type.
	 */
	b_2 setSchedule(boolean enabled, org.threeten.bp.b_2 day, int start, int end);

	b_2 setHomeLocation(boolean enabled, LatLng point);

	b_2 setAutoStart(boolean enabled);

	b_2 setDistanceThreshold(int meters);

	/**
	 * Duration limit is given in seconds, distance threshold in meters.
	 */
	b_2 setDurationLimit(int seconds);

	b_2 setTimeWindow(boolean enabled, int start, int end);

	b_2 setMinimumSpeed(int speed);
}
