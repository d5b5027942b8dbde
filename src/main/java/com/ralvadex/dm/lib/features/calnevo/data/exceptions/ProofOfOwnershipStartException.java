/*
 * Checked exception that wraps the start error model parsed from a 409 Conflict response to a
 * start request. getError exposes its code, message, support code and device readiness details.
 */
package com.ralvadex.dm.lib.features.calnevo.data.exceptions;

import com.ralvadex.dm.lib.features.calnevo.data.models.ProofOfOwnershipStartError;

public class ProofOfOwnershipStartException extends Exception {

    private final ProofOfOwnershipStartError error;

    public ProofOfOwnershipStartException(ProofOfOwnershipStartError error) {
        this.error = error;
    }

    public ProofOfOwnershipStartError getError() {
        return error;
    }
}
