/*
 * Request body for createUser, sending the phone number and a sales company identifier; the
 * response carries an OTP token.
 */
package com.ralvadex.dm.lib.features.auth.data.remote.request;

public class CreateUserRequest {

    public final String phone;
    public final String nationalSalesCompanyId;

    public CreateUserRequest(String phone, String nationalSalesCompanyId) {
        this.phone = phone;
        this.nationalSalesCompanyId = nationalSalesCompanyId;
    }
}
