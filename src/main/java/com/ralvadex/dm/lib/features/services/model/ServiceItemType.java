/*
 * Service categories for the services list; unlike RequestType, these have no numeric codes or
 * Gson names.
 */
package com.ralvadex.dm.lib.features.services.model;

public enum ServiceItemType {
    TESTDRIVE,
    MAINTENANCE,
    REPAIR,
    INSURANCE,
    SPARE_PARTS,
    CREDIT
}
