/*
 * Lists how often the trip report email is sent (Weekly, Monthly or Never) and maps each choice to
 * its settings string resource.
 */
package com.ralvadex.dm.lib.features.rcc.models;

import app.resources.ResourceIds;

import com.google.gson.annotations.SerializedName;

public enum ReportingPeriod {
    @SerializedName("Weekly") Weekly, @SerializedName("Monthly") Monthly, @SerializedName("Never") Never;

    /**
     * Any value outside the three named cases gets the same resource as Never.
     */
    public static int getStringResId(ReportingPeriod period) {
        switch (period) {
            case Weekly:
                return ResourceIds.settings_email_trip_report_weekly;
            case Monthly:
                return ResourceIds.settings_email_trip_report_monthly;
            case Never:
                return ResourceIds.settings_email_trip_report_never;
            default:
                return ResourceIds.settings_email_trip_report_never;
        }
    }
}
