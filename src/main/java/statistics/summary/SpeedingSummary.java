/*
 * Display model for speeding time and harsh acceleration and deceleration counts. It also holds
 * the overspeeding and improvement texts for the measurement system. The first constructor sets
 * only those texts and leaves counts at zero. The second also copies counts, maxima and speeding
 * time from a summary and derives speedingLevel through ScoreHelper.
 */
package statistics.summary;

import android.content.Context;

import androidx.databinding.ObservableField;

import app.resources.ResourceIds;
import app.scorechart.ScoreHelper;
import devicestate.ui.DeviceFormatter;

import com.ralvadex.dm.lib.commons.model.MeasurementSystem;
import com.ralvadex.dm.lib.features.rcc.models.StatisticsBase;

public class SpeedingSummary extends ContextHolder {

	public int maxAcceleration = 0;
	public int maxDeceleration = 0;
	public String accelerationCountText = "0";
	public String decelerationCountText = "0";
	public String speedingTimeText = "0";
	public String areasToImproveDesc;

	public int accelerationCount = 0;
	public int decelerationCount = 0;
	public int speedingLevel = 0;

	/**
	 * An ObservableField, so data binding can observe this message; the other fields are plain
	 * values.
	 */
	public ObservableField<String> overspeedingMessage = new ObservableField<>();



	public SpeedingSummary(Context context, MeasurementSystem measurementSystem) {
		super(context);

		// Imperial selects the mph texts; any other value, including null, selects the metric km
		// texts.
		if (measurementSystem == MeasurementSystem.Imperial) {
			overspeedingMessage.set(context.getString(ResourceIds.driving_efficiency_overspeeding_imperial));
			areasToImproveDesc = context.getString(ResourceIds.areas_to_improve_desc_mph);
		} else {
			overspeedingMessage.set(context.getString(ResourceIds.driving_efficiency_overspeeding_metric));
			areasToImproveDesc = context.getString(ResourceIds.areas_to_improve_desc_km);
		}
	}

	public SpeedingSummary(Context context, StatisticsBase summary, MeasurementSystem measurementSystem) {
		super(context);

		maxAcceleration = summary.getAccelerationCountMax();
		maxDeceleration = summary.getDecelerationCountMax();
		// Each count is kept both as display text and as an int.
		accelerationCountText = String.valueOf(summary.getAccelerationCount());
		decelerationCountText = String.valueOf(summary.getDeccelerationCount());
		// For 90 minutes, toDays is 0 and toHours % 24 is 1, so formatDuration gives 1 and the
		// hours label followed by 30 and the minutes label. Dots are then removed.
		speedingTimeText = DeviceFormatter.formatDuration(getContext(),
				summary.getSpeedingTime()).replace(".","");

		accelerationCount = summary.getAccelerationCount();
		decelerationCount = summary.getDeccelerationCount();
		// The speeding level is the speeding time measured against getSpeedingTimeMax through
		// ScoreHelper.getDurationPercent.
		speedingLevel = ScoreHelper.getDurationPercent(summary.getSpeedingTime(),
				summary.getSpeedingTimeMax());

		// Same text choice as in the other constructor, so both forms show identical labels for a
		// given system.
		if (measurementSystem == MeasurementSystem.Imperial) {
			overspeedingMessage.set(context.getString(ResourceIds.driving_efficiency_overspeeding_imperial));
			areasToImproveDesc = context.getString(ResourceIds.areas_to_improve_desc_mph);
		} else {
			overspeedingMessage.set(context.getString(ResourceIds.driving_efficiency_overspeeding_metric));
			areasToImproveDesc = context.getString(ResourceIds.areas_to_improve_desc_km);
		}
	}
}
