/*
 * Checked exception that wraps the cause of an HTTP 409 reply from the health API.
 */
package com.ralvadex.dm.lib.features.health.repositories;

public class CheckFailedException extends Exception {

    public CheckFailedException(Throwable ex) {
        super(ex);
    }
}
