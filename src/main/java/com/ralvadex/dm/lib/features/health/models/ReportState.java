/*
 * Five report states, named to match the JSON values Gson reads into HealthReport's state.
 */
package com.ralvadex.dm.lib.features.health.models;

public enum ReportState {
    Unknown,
    Expired,
    Incomplete,
    Complete,
    Processing
}
