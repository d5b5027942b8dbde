/*
 * Gson model of the assistance call answer, read only through its getters.
 */
package com.ralvadex.dm.lib.features.evvodex.models;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to an assistance call request: the request and the phone number of the assistance
 * service that calls back.
 */
public class BCall {

    @SerializedName("id")
    private String id;

    @SerializedName("phone")
    private String phone;

    public String getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }
}
