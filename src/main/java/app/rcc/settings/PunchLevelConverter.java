/*
 * Converts punch alert levels to and from the integers 0 to 4, in order from VERY_LOW up to MAX,
 * so the two methods invert each other within that range.
 */
package app.rcc.settings;

import com.ralvadex.dm.lib.features.rcc.models.PunchAlertSettings;

public class PunchLevelConverter {

    public static int toLevelValue(PunchAlertSettings.PunchLevel level) {
        switch (level) {
            case VERY_LOW:
                return 0;
            case LOW:
                return 1;
            case MEDIUM:
                return 2;
            case HIGH:
                return 3;
            case MAX:
                return 4;
            // Any unmatched level maps to 0; a null level throws NullPointerException at the
            // switch.
            default:
                return 0;
        }
    }

    public static PunchAlertSettings.PunchLevel fromLevelValue(int value) {
        switch (value) {
            case 0:
                return PunchAlertSettings.PunchLevel.VERY_LOW;
            case 1:
                return PunchAlertSettings.PunchLevel.LOW;
            case 2:
                return PunchAlertSettings.PunchLevel.MEDIUM;
            case 3:
                return PunchAlertSettings.PunchLevel.HIGH;
            case 4:
                return PunchAlertSettings.PunchLevel.MAX;
            // Out-of-range values such as -1 or 7 read as VERY_LOW.
            default:
                return PunchAlertSettings.PunchLevel.VERY_LOW;
        }
    }
}
