/*
 * Request body for changePin: a PIN operation ticket, such as the one authByPin returns, plus the
 * new PIN.
 */
package com.ralvadex.dm.lib.features.auth.data.remote.request;

public class ChangePinRequest {
    public final String pinOperationTicket;
    public final String newPin;

    public ChangePinRequest(String pinOperationTicket, String newPin) {
        this.pinOperationTicket = pinOperationTicket;
        this.newPin = newPin;
    }
}
