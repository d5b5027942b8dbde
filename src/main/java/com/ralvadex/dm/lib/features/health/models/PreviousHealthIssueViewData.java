/*
 * Marks an issue row as part of a previous report; each constructor passes straight to
 * HealthIssueViewData, so only the type tells it from the current-report rows.
 */
package com.ralvadex.dm.lib.features.health.models;

import org.threeten.bp.LocalDateTime;

public class PreviousHealthIssueViewData extends HealthIssueViewData {
    public PreviousHealthIssueViewData(Dtc dtc) {
        super(dtc);
    }

    public PreviousHealthIssueViewData(Indicator indicator) {
        super(indicator);
    }

    public PreviousHealthIssueViewData(Dtc dtc, LocalDateTime dateTime) {
        super(dtc, dateTime);
    }

    public PreviousHealthIssueViewData(Indicator indicator, LocalDateTime dateTime) {
        super(indicator, dateTime);
    }
}
