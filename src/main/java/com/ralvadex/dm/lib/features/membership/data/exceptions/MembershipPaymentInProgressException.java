/*
 * Unchecked signal, carrying no message, that a vehicle payment is still in process.
 */
package com.ralvadex.dm.lib.features.membership.data.exceptions;

/**
 * A payment of the vehicle is still being processed, so no new plan is offered.
 */
public class MembershipPaymentInProgressException extends RuntimeException {

    public MembershipPaymentInProgressException() {
        super();
    }
}
