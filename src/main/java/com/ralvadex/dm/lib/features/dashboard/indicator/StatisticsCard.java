/*
 * Models the driving statistics indicator. The loading constructor fills placeholder texts and a
 * zero score. The data constructor turns DeviceStatistics into a whole-number score, a rank badge
 * color, a motivational title, period text, and formatted mileage, driving time and pips.
 * getDetailScreen always opens the driving efficiency flow, whether the card is loading or not.
 */
package com.ralvadex.dm.lib.features.dashboard.indicator;

import android.content.Context;

import app.resources.ResourceIds;
import devicestate.ui.DeviceFormatter;
import app.scorechart.ScoreHelper;
import app.navigation.ScreenData;
import app.navigation.ServiceLocator;
import app.text.util.NumberFormats;

import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.rcc.models.DeviceStatistics;
import com.ralvadex.dm.lib.features.rcc.models.Rank;

import java.util.Locale;

/*
 * Represents the model for the statistics indicator.
 */
public class StatisticsCard extends BaseIndicator
{
	public float score;
	/**
	 * The loading constructor leaves rankBadge and motivationalTitle unset.
	 */
	public int rankBadge;
	public String motivationalTitle;
	public String dateRange;
	public String mileageText;
	public String drivingTimeText;
	public String pipsText;

	/**
	 * Loading constructor.
	 */
	public StatisticsCard(Context context)
	{
		super(context);

		this.score = 0;
		this.dateRange = context.getString(ResourceIds.dashboard_loading);
		this.mileageText = "...";
		this.drivingTimeText = "...";
		this.pipsText = "...";
		this.isLoading = true;
	}

	/**
	 * Return a Statistics card which represents the given vehicle Data.
	 * This also associates the card to the UI.
	 */
	public StatisticsCard(Context context, UiMessenger uiMessenger, DeviceStatistics statistics)
	{
		super(context);

		// A null rank falls back to Rank.UNKNOWN before the badge color is looked up.
		Rank rank = statistics.getRank() != null ? statistics.getRank() : Rank.UNKNOWN;
		this.score = ScoreHelper.toWholeNumber((float) statistics.getScore()).floatValue();
		this.rankBadge = ScoreHelper.getRankColor(rank);
		this.motivationalTitle = statistics.getMotivationalMessage().getTitle();
		this.dateRange = ScoreHelper.getPeriodText(context, statistics.getStartDate(), statistics.getEndDate());
		this.mileageText = uiMessenger.formatMileage(statistics.getMileage());
		// Every "." is removed from the formatted duration text.
		this.drivingTimeText = DeviceFormatter.formatDuration(context, statistics.getDrivingTime()).replace(".", "");
		// The pips count is formatted as an integer and then inserted into the localized driving
		// efficiency template.
		this.pipsText = String.format(Locale.getDefault(), context.getString(ResourceIds.driving_efficiency_pips),
				NumberFormats.formatInt(statistics.getPips()));

		this.isLoading = false;
	}

	@Override
	public ScreenData getDetailScreen()
	{
		return ServiceLocator.dashboardFeature.drivingEfficiencyFlow();
	}
}
