/*
 * Display model for a driving score with rank color, change from the previous period, mileage and
 * driving time. One constructor fills zero-value placeholders. The other derives values from
 * statistics through ScoreHelper, UiMessenger and DeviceFormatter.
 */
package statistics.summary;

import android.content.Context;

import app.resources.ResourceIds;
import app.scorechart.ScoreHelper;
import devicestate.ui.DeviceFormatter;

import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.rcc.models.Rank;
import com.ralvadex.dm.lib.features.rcc.models.StatisticsBase;

import org.threeten.bp.Duration;

public class RankedScore extends ContextHolder {

	/**
	 * Defaults shown before data arrives: a score text of "- -" and a rank code of -1.
	 */
	public float score = 0;
	public String scoreText = "- -";
	public int rankCode = -1;
	public int previousScore = 0;
	public String previousScoreText = "";
	public String mileageText;
	public String drivingTimeText;
	public String notAvailableText;



	public RankedScore(Context context, UiMessenger messenger) {
		super(context);

		mileageText = messenger.formatMileage(0);
		// A zero duration takes the minutes-only branch of formatDuration, giving 0 followed by
		// the minutes label; dots are removed from the result.
		drivingTimeText = DeviceFormatter.formatDuration(getContext(),
				Duration.ofSeconds(0L)).replace(".","");

		notAvailableText = context.getString(ResourceIds.not_available);
	}

	public RankedScore(Context context, UiMessenger messenger, StatisticsBase summary) {
		super(context);

		// A null rank falls back to Rank.UNKNOWN so the ScoreHelper lookups always receive a
		// value.
		Rank rank = summary.getRank() != null ? summary.getRank() : Rank.UNKNOWN;

		score = (float) summary.getScore();
		scoreText = ScoreHelper.toWholeNumber(score).toString();
		rankCode = ScoreHelper.getRankColor(rank);

		int rankIcon = ScoreHelper.getRankIcon(rank);
		// With no previous score the change is 0. previousScoreText drops the minus sign, so -12
		// shows as "12", while previousScore keeps the sign.
		int change = summary.getPreviousPeriodScore() == null ? 0 :
				ScoreHelper.getChangePercent(score, summary.getPreviousPeriodScore());
		previousScore = change;
		previousScoreText = String.valueOf(change).replace("-", "");

		mileageText = messenger.formatMileage(summary.getMileage());
		drivingTimeText = DeviceFormatter.formatDuration(getContext(),
				summary.getDrivingTime()).replace(".","");

		notAvailableText = context.getString(ResourceIds.not_available);
	}
}
