/*
 * Read-only Gson-mapped contact record; every field is a string filled only from the JSON key of
 * the same name, so a key missing from the response leaves its getter returning null. It is
 * Serializable but not Identifiable, even though it carries an id.
 */
package com.ralvadex.dm.lib.commons.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The office of a company or dealer: its address and contacts.
 */
public class Office implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("address")
    private String address;

    @SerializedName("phone")
    private String phone;

    @SerializedName("email")
    private String email;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }
}
