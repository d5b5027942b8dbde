/*
 * Turns numbers into text for the default locale, with an empty string for a null value.
 * formatNumber and formatInt both delegate to formatDecimalDigits with one and zero fraction
 * digits. formatDecimal builds its own format without grouping. Each call creates a fresh format,
 * so no state is shared between calls.
 */
package app.text.util;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Numbers as text in the user's locale.
 */
public final class NumberFormats {

    private NumberFormats() {
    }

    /** Grouped, with at most one decimal digit. */
    public static String formatNumber(Number value) {
        return formatDecimalDigits(value, 1);
    }

    /** Grouped, without decimals. */
    public static String formatInt(Number value) {
        return formatDecimalDigits(value, 0);
    }

    /** With at most one decimal digit and no grouping, e.g. engine capacity "1.5". */
    public static String formatDecimal(Number value) {
        if (value == null) {
            return "";
        }
        // The locale's number instance is cast to DecimalFormat, and only grouping and the
        // fraction limit are changed. Example in an English locale: 1234.56 gives "1234.6" and
        // 1500 gives "1500".
        DecimalFormat format = (DecimalFormat) NumberFormat.getNumberInstance(Locale.getDefault());
        format.setGroupingUsed(false);
        format.setMaximumFractionDigits(1);
        return format.format(value.doubleValue());
    }

    /** Grouped, rounded to the given number of decimal digits (trailing zeros dropped). */
    public static String formatDecimalDigits(Number value, int digits) {
        if (value == null) {
            return "";
        }
        NumberFormat format = NumberFormat.getNumberInstance(Locale.getDefault());
        format.setGroupingUsed(true);
        // Example with an English locale: 1234.56 with digits 1 gives "1,234.6", and with digits 0
        // it gives "1,235". A minimum of zero drops trailing zeros, so 2.0 gives "2" rather than
        // "2.0".
        format.setMaximumFractionDigits(digits);
        format.setMinimumFractionDigits(0);
        return format.format(value.doubleValue());
    }
}
