/*
 * Checked exception that wraps a readiness error model. The repository builds it from the body of
 * a 409 Conflict response, and callers read the error code, message and support code through
 * getError.
 */
package com.ralvadex.dm.lib.features.calnevo.data.exceptions;

import com.ralvadex.dm.lib.features.calnevo.data.models.ProofOfOwnershipReadinessError;

public class ProofOfOwnershipReadinessException extends Exception {

    private final ProofOfOwnershipReadinessError error;

    public ProofOfOwnershipReadinessException(ProofOfOwnershipReadinessError error) {
        this.error = error;
    }

    public ProofOfOwnershipReadinessError getError() {
        return error;
    }
}
