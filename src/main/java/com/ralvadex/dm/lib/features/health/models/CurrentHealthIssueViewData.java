/*
 * Marks an issue row as part of the current report; each constructor passes straight to
 * HealthIssueViewData, so only the type tells it from the previous-report rows.
 */
package com.ralvadex.dm.lib.features.health.models;

import org.threeten.bp.LocalDateTime;

public class CurrentHealthIssueViewData extends HealthIssueViewData {
    public CurrentHealthIssueViewData(Dtc dtc) {
        super(dtc);
    }

    public CurrentHealthIssueViewData(Indicator indicator) {
        super(indicator);
    }

    public CurrentHealthIssueViewData(Dtc dtc, LocalDateTime dateTime) {
        super(dtc, dateTime);
    }

    public CurrentHealthIssueViewData(Indicator indicator, LocalDateTime dateTime) {
        super(indicator, dateTime);
    }
}
