/*
 * Gson fills the fields from the JSON keys id, name and code; because Country is Serializable, it
 * is serialized along with the City that holds it.
 */
package com.ralvadex.dm.lib.commons.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A country as the server names it, with its ISO code (e.g. "GB").
 */
public class Country extends ModelAbstract implements Identifiable, Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("code")
    private String code;

    @Override
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
