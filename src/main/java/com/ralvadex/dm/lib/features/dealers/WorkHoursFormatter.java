/*
 * Turns dealer work-day data into display values. normalizeWeek fills a seven-slot week with
 * placeholders and rotates it for display, and the day-name helpers capitalize the locale's names.
 * buildOpeningStatus moves the current time into the dealer's fixed UTC offset and maps the
 * dealer's non-closed days by weekday. It then reports one of three states: open with the time
 * until closing, closed with the time until opening today, or closed with the next opening day and
 * time. closedStatus and openStatus wrap the message, and formatDuration writes a time span in
 * days, hours or minutes.
 */
package com.ralvadex.dm.lib.features.dealers;

import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;

import app.resources.ColorResources;
import app.resources.ResourceIds;
import app.text.util.AppUtils;
import app.text.util.DateTimeFormats;

import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.dealers.models.WorkDay;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.Duration;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.Period;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.TextStyle;
import org.threeten.bp.temporal.Temporal;

public class WorkHoursFormatter {

    /**
     * A null list, or one with more than seven entries, is returned unchanged. Otherwise the input
     * list is sorted in place and a new fixed-size list is returned.
     */
    public static List<WorkDay> normalizeWeek(List<WorkDay> workDays) {
        if (workDays == null || workDays.size() > 7) return workDays;
        Collections.sort(workDays, (lhs, rhs) -> Integer.compare(lhs.dayOfWeek.getValue(), rhs.dayOfWeek.getValue()));
        // Slots are indexed by ISO day value minus one, so Monday is slot 0 and Sunday slot 6. A
        // later entry for the same weekday overwrites an earlier one.
        List<WorkDay> week = Arrays.asList(new WorkDay[7]);
        for (int i = 0; i < workDays.size(); i++) {
            if (workDays.get(i) != null && workDays.get(i).dayOfWeek != null) {
                week.set(workDays.get(i).dayOfWeek.getValue() - 1, workDays.get(i));
            }
        }
        // fill the missing days with empty entries
        for (int i = 0; i < week.size(); i++) {
            if (week.get(i) == null) {
                week.set(i, new WorkDay(DayOfWeek.of(i + 1)));
            }
        }
        // Rotates right by the value from AppUtils.getDaysUntilNextWeekStart. For example, a
        // rotation of 1 moves Sunday from slot 6 to slot 0.
        Collections.rotate(week, AppUtils.getDaysUntilNextWeekStart());
        return week;
    }

    public static String getShortDayName(DayOfWeek dayOfWeek) {
        String realDayOfWeek = dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault());
        // Capitalizes only the first character of the locale's short name and leaves the rest as
        // returned.
        return realDayOfWeek.substring(0, 1).toUpperCase() + realDayOfWeek.substring(1);
    }

    public static String getFullDayName(DayOfWeek dayOfWeek) {
        String realDayOfWeek = dayOfWeek.getDisplayName(TextStyle.FULL, Locale.getDefault());
        return realDayOfWeek.substring(0, 1).toUpperCase() + realDayOfWeek.substring(1);
    }

    public static boolean isToday(DayOfWeek dayOfWeek) {
        return LocalDate.now().getDayOfWeek() == dayOfWeek;
    }

    /**
     * Only 00:00 to 00:00 counts as all day; other equal start and end times do not. Both times
     * must be non-null.
     */
    public static boolean isAllDay(WorkDay workDay) {
        return workDay.startTime.getHour() == workDay.endTime.getHour() &&
                workDay.startTime.getMinute() == workDay.endTime.getMinute() &&
                workDay.startTime.getHour() == 0 &&
                workDay.startTime.getMinute() == 0;
    }

    /**
     * A day where only one of the two times is null is not treated as closed here.
     */
    public static boolean isClosedDay(WorkDay workDay) {
        return workDay.startTime == null && workDay.endTime == null;
    }

    public static SpannableString buildOpeningStatus(ZonedDateTime _now, Resources resources, DealerShort dealer) {
        // Uses a fixed offset of getUtcDiff whole hours, so no daylight-saving rules apply.
        // Example: a utcDiff of 3 turns 10:00Z into 13:00 dealer time.
        ZonedDateTime here = _now.withZoneSameInstant(ZoneId.ofOffset("UTC", ZoneOffset.ofHours(dealer.getUtcDiff())));
        OffsetDateTime now = here.toOffsetDateTime();
        SparseArray<WorkDay> dayOfWeek2WorkDay = new SparseArray<>();
        for (WorkDay workDay : dealer.getWorkDays()) {
            // Closed days are skipped; a later open work day for the same weekday replaces an earlier one.
            if (isClosedDay(workDay)) continue;
            dayOfWeek2WorkDay.put(workDay.dayOfWeek.getValue(), workDay);
        }
        // When the dealer has no open day at all, a plain closed status is returned with no
        // message.
        if (dayOfWeek2WorkDay.size() == 0) {
            return closedStatus(resources, null);
        }
        WorkDay today = dayOfWeek2WorkDay.get(here.getDayOfWeek().getValue());
        if (today != null && isAllDay(today)) {
            return new SpannableString(resources.getString(ResourceIds.work_all_day));
        } else if (today != null) {
            LocalDateTime startOfWork = LocalDateTime.of(now.toLocalDate(), today.startTime);
            LocalDateTime endOfWork = LocalDateTime.of(now.toLocalDate(), today.endTime);
            OffsetDateTime startOfWorkDt = OffsetDateTime.of(startOfWork, ZoneOffset.ofHours(dealer.getUtcDiff()));
            OffsetDateTime endOfWorkDt = OffsetDateTime.of(endOfWork, ZoneOffset.ofHours(dealer.getUtcDiff()));
            // Both ends are inclusive, so at exactly the closing time the dealer is still shown as
            // open, with zero minutes left.
            if (!now.isBefore(startOfWorkDt) && !now.isAfter(endOfWorkDt)) {
                return openStatus(resources, resources.getString(ResourceIds.message_dealer_time_close, formatDuration(resources, now, endOfWorkDt)));
            }
            // Once today's closing time has passed, neither branch returns, and the code goes on
            // to search the following days.
            if (now.isBefore(startOfWorkDt)) {
                return closedStatus(resources, resources.getString(ResourceIds.message_dealer_time_open, formatDuration(resources, now, startOfWorkDt)));
            }
        }
        // look for the next day that has working hours
        LocalDate nextOpen = now.toLocalDate();
        // The search starts from tomorrow, so today is never chosen here. The loop stops within
        // seven steps because at least one weekday is mapped.
        do {
            nextOpen = nextOpen.plusDays(1L);
        } while (dayOfWeek2WorkDay.get(nextOpen.getDayOfWeek().getValue()) == null);

        // The opening moment is converted to the device's zone, so the time shown is the user's
        // local time, not the dealer's.
        ZonedDateTime nextOpenDt = OffsetDateTime.of(LocalDateTime.of(nextOpen, dayOfWeek2WorkDay.get(nextOpen.getDayOfWeek().getValue()).startTime), ZoneOffset.ofHours(dealer.getUtcDiff()))
                .atZoneSameInstant(ZoneId.systemDefault());
        Period nextOpenPeriod = Period.between(now.toLocalDate(), nextOpen);
        // A gap of one day is shown as tomorrow; a longer gap names the weekday.
        if (nextOpenPeriod.getDays() == 1) {
            return closedStatus(resources, resources.getString(ResourceIds.message_dealer_time_open_tomorrow, DateTimeFormats.formatTimeOfDay(nextOpenDt)));
        } else {
            return closedStatus(resources, resources.getString(ResourceIds.message_dealer_time_open_dayofweek, nextOpen.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.getDefault()), DateTimeFormats.formatTimeOfDay(nextOpenDt)));
        }
    }

    private static SpannableString closedStatus(Resources resources, String message) {
        String status = resources.getString(ResourceIds.dealer_closed);
        int closedColor = resources.getColor(ColorResources.alert);
        // The message is added in parentheses after the status word only when it has a value.
        String text = AppUtils.hasValue(message) ? status + " (" + message + ")" : status;
        SpannableString spannableStatus = new SpannableString(text);
        // only the status word itself is colored
        spannableStatus.setSpan(new ForegroundColorSpan(closedColor), 0, status.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableStatus;
    }

    private static SpannableString openStatus(Resources resources, String message) {
        String status = resources.getString(ResourceIds.dealer_opened);
        if (AppUtils.hasValue(message)) {
            status += " (" + message + ")";
        }
        return new SpannableString(status);
    }

    /**
     * Uses the largest unit that has a whole count and shows the remainder in the next smaller
     * unit, cutting off anything below that. Examples: 26.5 hours gives 1 day 2 h, 90 minutes
     * gives 1 h 30 min, and 45 minutes gives 45 min.
     */
    private static String formatDuration(Resources resources, Temporal start, Temporal end) {
        if (Duration.between(start, end).toDays() >= 1) {
            return String.format(
                    Locale.getDefault(),
                    "%d %s %d %s",
                    Duration.between(start, end).toDays(),
                    resources.getString(ResourceIds.duration_d),
                    Duration.between(start, end).toHours() % 24,
                    resources.getString(ResourceIds.duration_h)
            );
        } else if (Duration.between(start, end).toHours() >= 1) {
            return String.format(
                    Locale.getDefault(),
                    "%d %s %d %s",
                    Duration.between(start, end).toHours(),
                    resources.getString(ResourceIds.duration_h),
                    Duration.between(start, end).toMinutes() % 60,
                    resources.getString(ResourceIds.duration_min)
            );
        } else {
            return String.format(
                    Locale.getDefault(),
                    "%d %s",
                    Duration.between(start, end).toMinutes(),
                    resources.getString(ResourceIds.duration_min)
            );
        }
    }


}
