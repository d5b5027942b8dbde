/*
 * Lists three report states, UNKNOWN, PROCESSING and VIEW, with no data attached.
 */
package com.ralvadex.dm.lib.features.health.models;

public enum HealthReportState {
    UNKNOWN,
    PROCESSING,
    VIEW
}
