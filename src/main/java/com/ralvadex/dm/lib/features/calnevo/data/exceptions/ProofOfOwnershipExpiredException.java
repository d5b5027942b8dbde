/*
 * Checked exception carrying no message, cause or data; only its type tells callers what happened.
 */
package com.ralvadex.dm.lib.features.calnevo.data.exceptions;

public class ProofOfOwnershipExpiredException extends Exception {
    public ProofOfOwnershipExpiredException() {
        super();
    }
}
