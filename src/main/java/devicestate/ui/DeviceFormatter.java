package devicestate.ui;

import android.content.Context;

import app.resources.ResourceIds;

import com.ralvadex.dm.lib.features.rcc.models.DeviceSensors;
import com.ralvadex.dm.lib.features.rcc.models.VoltageLevelInfo;
import com.ralvadex.dm.lib.features.telematics.models.VoltageInfo;

import org.threeten.bp.Duration;

import java.util.Locale;

/**
 * Formatting helpers for durations and battery voltage.
 */
public class DeviceFormatter {


	/**
	 *
	 * @param context application context - it's needed for correct time units displaying
	 * @param duration duration to be processed
	 * @return
	 *      units (days, hours, minutes) with corresponding digits
	 */
	public static String formatDuration(Context context, Duration duration) {


		// Shows at most two units: days and hours, hours and minutes, or minutes only. For 26 h 5
		// min this gives "1 d 2 h".
		if (duration.toDays() >= 1) {
			return String.format(Locale.US, "%d %s %d %s",
					duration.toDays(), context.getString(ResourceIds.duration_d),
					(duration.toHours() % 24), context.getString(ResourceIds.duration_h));
		} else if (duration.toHours() % 24 >= 1) {
			return String.format(Locale.US, "%d %s %d %s",
					duration.toHours() % 24, context.getString(ResourceIds.duration_h),
					(duration.toMinutes() % 60), context.getString(ResourceIds.duration_min));
		} else {
			return String.format(Locale.US, "%d %s",
					(duration.toMinutes() % 60), context.getString(ResourceIds.duration_min));
		}
	}


	/**
	 * Set default borders in the voltage slider, overridden by the sensor's levels when present
	 * @param deviceSensors - device sensors
	 * @return - voltage levels (min, max, value) for the slider
	 */
	public static VoltageInfo buildVoltageInfo(DeviceSensors deviceSensors) {

		// Defaults of 11.5 to 12.5 apply when there are no sensors or their bounds are missing.
		VoltageInfo voltsInfo = new VoltageInfo();

		// Setup initial
		voltsInfo.setMin(11.5f);
		voltsInfo.setMax(12.5f);

		if (deviceSensors != null) {
			VoltageLevelInfo sensors = deviceSensors.getVoltageLevelInfo();

			if (sensors != null) {
				voltsInfo.setMin(sensors.getMin() != null ? sensors.getMin().floatValue() : 11.5f);
				voltsInfo.setMax(sensors.getMax() != null ? sensors.getMax().floatValue() : 12.5f);

				// A missing or non-positive sensor value leaves the value unset.
				if (sensors.getValue() != null && sensors.getValue() > 0f) {
					voltsInfo.setValue(sensors.getValue());
				}
			} else {
				// Without level info, the device's plain voltage reading is used as the value.
				voltsInfo.setValue(deviceSensors.getVoltage());
			}
		}

		return voltsInfo;
	}
}
