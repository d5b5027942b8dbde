/*
 * Returns the settings' minutes when they fall within minMinutes to maxMinutes inclusive; null
 * settings or any value outside that range give minMinutes, e.g. 40 with a range of 5 to 30 gives
 * 5.
 */
package app.rcc.settings;

import com.ralvadex.dm.lib.features.rcc.models.TurboTimerSettings;

public class TurboTimerUtils {

    public static int clampMinutes(TurboTimerSettings settings, int minMinutes, int maxMinutes) {
        if (settings == null)
            return minMinutes;

        return settings.getMinutes() >= minMinutes && settings.getMinutes() <= maxMinutes ? settings.getMinutes() : minMinutes;
    }
}
