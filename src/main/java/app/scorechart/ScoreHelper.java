/*
 * Static helpers for the driving-score screens. They pick the default start of a seven-day window,
 * map a Rank or a numeric score to drawable and color resource ids, and build the period label.
 * They also pad chart data out to a full sorted week and compute truncated percentages. No state
 * is kept between calls. getDefaultPeriod goes back six days from today, so the window including
 * today spans seven days, the same count that fillMissingDays fills.
 */
package app.scorechart;

import android.content.Context;

import app.resources.ColorResources;
import app.resources.DrawableIds;
import app.resources.ResourceIds;
import app.text.util.DateTimeFormats;

import com.ralvadex.dm.lib.features.rcc.models.Rank;
import com.ralvadex.dm.lib.features.rcc.models.ScoreChartValue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.Duration;

public class ScoreHelper {
    // Start of the local day, shifted by six days and expressed in UTC
    public static ZonedDateTime getDefaultPeriod() {
        // Example: in a zone two hours ahead of UTC, the local midnight six days back becomes
        // 22:00 UTC of the day before it.
        return ZonedDateTime.now().toLocalDate().atStartOfDay(ZoneId.systemDefault()).minusDays(6L).withZoneSameInstant(ZoneId.of("UTC"));
    }

    /**
     * Each of the six rank levels has its own drawable, and any other constant falls to the leaf
     * icon. A null rank throws NullPointerException at the switch.
     */
    public static Integer getRankIcon(Rank rank) {
        Integer icon;

        switch (rank) {
            case LEVEL1:
                icon = DrawableIds.ic_like_range_king;
                break;
            case LEVEL2:
                icon = DrawableIds.ic_scores_good;
                break;
            case LEVEL3:
                icon = DrawableIds.ic_like_range_very_bad;
                break;
            case LEVEL4:
                icon = DrawableIds.ic_like_range_what;
                break;
            case LEVEL5:
                icon = DrawableIds.ic_like_range_what_what;
                break;
            case LEVEL6:
                icon = DrawableIds.ic_like_range_alian;
                break;
            default:
                icon = DrawableIds.ic_like_range_leaf;
        }

        return icon;
    }

    /**
     * Both ends go through toUtcFromLocalDateTime and formatMedium, then fill the period string
     * resource as its first and second format arguments, start before end.
     */
    public static String getPeriodText(Context context, LocalDateTime startDate, LocalDateTime endDate) {
        String start = DateTimeFormats.formatMedium(DateTimeFormats.toUtcFromLocalDateTime(startDate));
        String end = DateTimeFormats.formatMedium(DateTimeFormats.toUtcFromLocalDateTime(endDate));

        return context.getString(ResourceIds.period, start, end);
    }

    /**
     * Levels are paired: 1–2 give success, 3–4 warning and 5–6 alert. Anything else gives
     * transparent, and a null rank throws at the switch.
     */
    public static Integer getRankColor(Rank rank) {
        switch (rank) {
            case LEVEL1:
            case LEVEL2:
                return ColorResources.ic_success;
            case LEVEL3:
            case LEVEL4:
                return ColorResources.ic_warning;
            case LEVEL5:
            case LEVEL6:
                return ColorResources.ic_alert;
            default:
                return ColorResources.transparent;
        }
    }

    /**
     * Rounds half-up to zero decimals through scaleScore, so 79.5f gives 80 and 79.49f gives 79.
     */
    public static BigDecimal toWholeNumber(float score) {
        return scaleScore(score, 0);
    }

    /**
     * The bands collapse to three colors: 80 and above is success, 60 up to 80 is warning, and
     * below 60 is alert. For example, 79.9 gives warning.
     */
    public static Integer getScoreColor(float score) {
        if (score >= 90) {
            return ColorResources.ic_success;
        } else if (score >= 80) {
            return ColorResources.ic_success;
        } else if (score >= 70) {
            return ColorResources.ic_warning;
        } else if (score >= 60) {
            return ColorResources.ic_warning;
        } else if (score >= 50) {
            return ColorResources.ic_alert;
        } else if (score < 50) {
            return ColorResources.ic_alert;
        } else {
            // Reached only for NaN, because NaN fails every comparison, including the final < 50.
            return ColorResources.transparent;
        }
    }

    /**
     * Always returns exactly seven entries, one per day starting at period's date. Days with no
     * input keep value 0, and inputs dated outside those seven days are dropped.
     */
    public static List<ScoreChartValue> fillMissingDays(final LocalDateTime period, List<ScoreChartValue> chartValues) {
        Map<LocalDate, ScoreChartValue> dateValueMap = new HashMap<>();
        final int daysInPeriod = 7;

        for (int i = 0; i < daysInPeriod; i++) {
            LocalDateTime day = period.plusDays(i);
            // Placeholders keep period's time of day through plusDays, while filled entries below
            // are set to midnight.
            dateValueMap.put(day.toLocalDate(), new ScoreChartValue(day, 0));
        }

        for (ScoreChartValue chartValue : chartValues) {
            // The input date is first moved to UTC, and only its calendar date is matched against
            // the seven keys.
            LocalDate day = DateTimeFormats.toUtcFromLocalDateTime(chartValue.getDate()).toLocalDate();

            // If two inputs fall on the same day, the later one in the list overwrites the earlier
            // one.
            if (dateValueMap.containsKey(day)) {
                dateValueMap.put(day, new ScoreChartValue(day.atStartOfDay(), chartValue.getValue()));
            }
        }

        List<ScoreChartValue> out = new ArrayList<>(dateValueMap.values());
        // Sorting is required because HashMap iteration order has nothing to do with date order.
        Collections.sort(out, (lhs, rhs) -> lhs.getDate().compareTo(rhs.getDate()));

        return out;
    }

    // Values at or below 0.8 are not compared
    public static Integer getChangePercent(double value, double previous) {
        // Example: value 3 and previous 2 give (3 − 2) / 2 × 100 = 50. Value 2 and previous 3 give
        // −33.3, which the int cast truncates toward zero to −33.
        return previous <= 0.8 || value <= 0.8 ? 0 : (int) ((value - previous) / previous * 100);
    }

    public static Integer getDurationPercent(Duration value, Duration max) {
        // Only whole seconds count, so any duration under one second gives 0. Example: 45 s of 60
        // s gives 75. The result goes above 100 when value exceeds max, and the fraction is
        // truncated.
        return value.getSeconds() != 0 && max.getSeconds() != 0 ? (int) ((double) value.getSeconds() / max.getSeconds() * 100) : 0;
    }

    public static BigDecimal scaleScore(float value, final int scale) {
        // Building from Float.toString uses the float's shortest decimal text, so 0.1f becomes
        // exactly 0.1 rather than its longer binary expansion.
        BigDecimal out = new BigDecimal(Float.toString(value));
        // Half-up rounding: 2.345 at scale 2 gives 2.35, and 2.344 gives 2.34.
        return out.setScale(scale, BigDecimal.ROUND_HALF_UP);
    }
}
