/*
 * Static formatters built on ThreeTenBP that read Locale.getDefault at each call, so a locale
 * change applies from the next call on; null input yields null or an empty string rather than an
 * exception. The conversion helpers treat server values as UTC wall times and move them to the
 * device's zone, or to a fixed hour offset, while keeping the instant.
 */
package app.text.util;

import android.content.Context;
import android.text.format.DateFormat;

import app.core.MainApplication;

import java.util.Locale;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.Duration;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.FormatStyle;
import org.threeten.bp.format.TextStyle;
import org.threeten.bp.temporal.ChronoUnit;
import org.threeten.bp.temporal.TemporalAccessor;
import org.threeten.bp.temporal.WeekFields;

/**
 * Date and time texts in the user's locale, and the conversions of the server's UTC times to
 * the device's zone.
 */
public final class DateTimeFormats {

    private DateTimeFormats() {
    }

    private static DateTimeFormatter localized(DateTimeFormatter formatter) {
        return formatter.withLocale(Locale.getDefault());
    }

    /** Date in medium style, e.g. "12 Mar 2024". */
    public static String formatMedium(TemporalAccessor date) {
        return date == null ? null : localized(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)).format(date);
    }

    /** Date in medium style, same as formatMedium. */
    public static String formatMediumDate(TemporalAccessor date) {
        return formatMedium(date);
    }

    public static String formatDate(TemporalAccessor date) {
        return date == null ? null : localized(DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT)).format(date);
    }

    /** Day and month, e.g. "12 March". */
    public static String formatDayMonth(TemporalAccessor date) {
        return date == null ? null : localized(DateTimeFormatter.ofPattern("d MMMM")).format(date);
    }

    /** Month name with year, e.g. "March 2024". */
    public static String formatMonthName(TemporalAccessor date) {
        // LLLL is the stand-alone month name, which some locales spell differently from the month
        // inside a full date.
        return date == null ? null : localized(DateTimeFormatter.ofPattern("LLLL yyyy")).format(date);
    }

    /** Time of day in the device's 12 or 24 hour format. */
    public static String formatTimeOfDay(TemporalAccessor time) {
        if (time == null) {
            return null;
        }
        // Pattern picked on each call from the device's 12/24 hour setting, e.g. 15:05 or 3:05 PM.
        return localized(DateTimeFormatter.ofPattern(is24Hour() ? "HH:mm" : "h:mm a")).format(time);
    }

    public static String formatTime(TemporalAccessor time) {
        return formatTimeOfDay(time);
    }

    /** An offset (e.g. of the support hours) as formatOffsetHours gives it. */
    public static String formatTime(ZoneOffset offset) {
        return formatOffsetHours(offset);
    }

    /** An offset as a number of hours, e.g. "3", "-5" or "5.5" (support's hours screen parses it). */
    public static String formatOffsetHours(ZoneOffset offset) {
        if (offset == null) {
            return "";
        }
        int seconds = offset.getTotalSeconds();
        // Whole hours print as an integer, others as a decimal: +05:45 is 20,700 s, 20700 % 3600 =
        // 2700, so 20700 / 3600.0 gives 5.75; -03:30 gives -3.5.
        return seconds % 3600 == 0 ? String.valueOf(seconds / 3600) : String.valueOf(seconds / 3600.0);
    }

    /** A zone (or offset) by its short name, e.g. "CET". */
    public static String formatTimeZone(ZoneId zone) {
        return zone == null ? "" : zone.getDisplayName(TextStyle.SHORT, Locale.getDefault());
    }

    /** A duration as hours and minutes, e.g. "1:30". */
    public static String formatLockTime(Context context, Duration duration) {
        if (duration == null) {
            return "";
        }
        long minutes = duration.toMinutes();
        // Hours are not wrapped at a day: 90 minutes give 1:30 and 25 hours give 25:00; toMinutes
        // drops the seconds.
        return String.format(Locale.getDefault(), "%d:%02d", minutes / 60, minutes % 60);
    }

    public static boolean is24Hour() {
        // Reads the setting through the application's static context, which therefore must be set
        // before the first call.
        return DateFormat.is24HourFormat(MainApplication.getStaticContext());
    }

    /** First day of the week in the user's locale. */
    public static DayOfWeek startOfWeek() {
        return WeekFields.of(Locale.getDefault()).getFirstDayOfWeek();
    }

    /** Days from today to the date (negative when past). */
    public static int daysUntil(ZonedDateTime date) {
        // Both dates are taken in the zone of date, so this counts calendar days: 23:00 today to
        // 01:00 tomorrow is 1.
        return (int) ChronoUnit.DAYS.between(LocalDate.now(date.getZone()), date.toLocalDate());
    }

    /** A server time given in UTC as the same instant in the device's zone. */
    public static ZonedDateTime toUtcFromLocalDateTime(LocalDateTime utcDateTime) {
        return utcDateTime == null ? null
                : utcDateTime.atZone(ZoneOffset.UTC).withZoneSameInstant(ZoneId.systemDefault());
    }

    /** The start of a UTC date as the same instant in the device's zone. */
    public static ZonedDateTime toUtcFromLocalDate(LocalDate utcDate) {
        // Midnight UTC can fall on the previous local day, e.g. 19:00 the day before at UTC-5.
        return utcDate == null ? null : toUtcFromLocalDateTime(utcDate.atStartOfDay());
    }

    /** The same instant at a place whose offset from UTC is the given hours (e.g. a dealer). */
    public static OffsetDateTime withUtcOffset(ZonedDateTime time, int utcDiffHours) {
        // ZoneOffset.ofHours accepts -18 to 18 and throws DateTimeException otherwise; e.g.
        // 12:00+01:00 with 3 becomes 14:00+03:00.
        return time == null ? null : time.toOffsetDateTime().withOffsetSameInstant(ZoneOffset.ofHours(utcDiffHours));
    }
}
