/*
 * Unchecked signal, carrying no message, that membership cannot be bought for the vehicle.
 */
package com.ralvadex.dm.lib.features.membership.data.exceptions;

/**
 * Membership cannot be bought for the vehicle (the plans answer has membership disabled).
 */
public class MembershipIllegalStateException extends RuntimeException {

    public MembershipIllegalStateException() {
        super();
    }
}
