/*
 * Checked exception that wraps an HTTP 410 reply from the health API, or is built without a cause.
 */
package com.ralvadex.dm.lib.features.health.repositories;

public class ScanRequestException extends Exception {

    public ScanRequestException(Throwable ex) {
        super(ex);
    }

    public ScanRequestException() {
        super();
    }
}
