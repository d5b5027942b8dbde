/*
 * Request body for requestChangePhone, holding only the phone number to switch to.
 */
package com.ralvadex.dm.lib.features.auth.data.remote.request;

public class ChangePhoneRequest {

    public final String phone;

    public ChangePhoneRequest(String phone) {
        this.phone = phone;
    }
}
