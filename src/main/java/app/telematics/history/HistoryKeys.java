/*
 * Hands out navigation keys for the history screens as new ScreenData objects; three of the
 * strings match screens that HistoryPresenter registers, so both must change together.
 */
package app.telematics.history;

import app.navigation.ScreenData;

public class HistoryKeys {
    public ScreenData getHistoryKey() {
        return new ScreenData("KEY_HISTORY");
    }

    public ScreenData getHistoryFilterKey() {
        return new ScreenData("KEY_HISTORY_FILTER");
    }

    public ScreenData getHistoryListKey() {
        return new ScreenData("KEY_HISTORY_LIST");
    }

    public ScreenData getPeriodSelectKey() {
        return new ScreenData("KEY_PERIOD_SELECT");
    }
}
