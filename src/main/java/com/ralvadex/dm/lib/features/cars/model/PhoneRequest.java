/*
 * Serializable payload that pairs a phone number with a national sales company id and optionally a
 * VIN and a session token, each under its own JSON key. Three constructors cover these
 * combinations and set every omitted field to null.
 */
package com.ralvadex.dm.lib.features.cars.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PhoneRequest implements Serializable {
    //
    // Fields.
    //

    @SerializedName("phone")
    private String phone;
    @SerializedName("vin")
    private String vin;
    @SerializedName("sessionToken")
    private String sessionToken;
    @SerializedName("nationalSalesCompanyId")
    private String nationalSalesCompanyId;

    //
    // Constructors.
    //

    public PhoneRequest(final String phone, final String sessionToken, final String vin, final String nationalSalesCompanyId) {
        // Argument order here is phone, sessionToken, vin, company id, while the three-argument
        // form takes phone, vin, company id; all are Strings, so swapped arguments still compile.
        super();
        this.phone = phone;
        this.vin = vin;
        this.sessionToken = sessionToken;
        this.nationalSalesCompanyId = nationalSalesCompanyId;
    }

    public PhoneRequest(final String phone, final String vin, final String nationalSalesCompanyId) {
        super();
        this.phone = phone;
        this.vin = vin;
        this.sessionToken = null;
        this.nationalSalesCompanyId = nationalSalesCompanyId;
    }

    /**
     * Phone and company id only; vin and sessionToken stay null.
     */
    public PhoneRequest(final String phone, final String nationalSalesCompanyId) {
        super();
        this.phone = phone;
        this.vin = null;
        this.sessionToken = null;
        this.nationalSalesCompanyId = nationalSalesCompanyId;
    }

    //
    // Getters/Setters.
    //

    public String getNationalSalesCompanyId() {
        return nationalSalesCompanyId;
    }

    public String getPhone() {
        return phone;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public String getVin() {
        return vin;
    }

    public void setNationalSalesCompanyId(final String nationalSalesCompanyId) {
        this.nationalSalesCompanyId = nationalSalesCompanyId;
    }

    public void setPhone(final String phone) {
        this.phone = phone;
    }

    /**
     * A token or VIN left null by a shorter constructor can be added later through these setters.
     */
    public void setSessionToken(final String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public void setVin(final String vin) {
        this.vin = vin;
    }
}
