/*
 * Request body for createPin: the phone, the otpOperationTicket from authByOtp's response, the
 * chosen PIN and the vin value.
 */
package com.ralvadex.dm.lib.features.auth.data.remote.request;

public class SetPinRequest {
    public final String phone;
    public final String otpOperationTicket;
    public final String pin;
    public final String vin;

    public SetPinRequest(String phone, String otpOperationTicket, String pin, String vin) {
        this.phone = phone;
        this.otpOperationTicket = otpOperationTicket;
        this.pin = pin;
        this.vin = vin;
    }
}
