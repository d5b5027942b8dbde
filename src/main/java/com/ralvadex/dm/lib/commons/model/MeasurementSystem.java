/*
 * Two-valued choice of unit system: Metric or Imperial.
 */
package com.ralvadex.dm.lib.commons.model;

public enum MeasurementSystem {
    Metric,
    Imperial
}
