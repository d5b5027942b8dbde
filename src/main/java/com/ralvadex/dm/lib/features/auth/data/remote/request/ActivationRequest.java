/*
 * Immutable request body pairing a phone number with a PIN.
 */
package com.ralvadex.dm.lib.features.auth.data.remote.request;

public class ActivationRequest {
    public final String phone;
    public final String pin;

    public ActivationRequest(String phone, String pin) {
        this.phone = phone;
        this.pin = pin;
    }
}
