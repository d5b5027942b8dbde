/*
 * Checked exception for a missing report, either wrapping the HTTP 404 cause or, for an empty
 * latest-report list, without one.
 */
package com.ralvadex.dm.lib.features.health.repositories;

public class ReportNotFoundException extends Exception {

    public ReportNotFoundException(Throwable ex) {
        super(ex);
    }

    public ReportNotFoundException() {
        super();
    }
}
