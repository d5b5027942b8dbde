/*
 * Four severity levels, with Unknown as the default for reports and categories.
 */
package com.ralvadex.dm.lib.features.health.models;

public enum Severity {
    Unknown,
    Ok,
    Warning,
    Error
}
