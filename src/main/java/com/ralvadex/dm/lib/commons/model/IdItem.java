/*
 * Gson-mapped holder of one string id read from the server's JSON and exposed through
 * Identifiable; the no-argument constructor lets Gson create it before filling the field.
 */
package com.ralvadex.dm.lib.commons.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The id of an entity, as the server answers a create call.
 */
public class IdItem implements Identifiable, Serializable {

    @SerializedName("id")
    private String id;

    public IdItem() {
    }

    public IdItem(String id) {
        this.id = id;
    }

    @Override
    public String getId() {
        return id;
    }
}
