/*
 * Read-only Gson-mapped reference to a server entity by id and display name; with no constructor
 * arguments and no setters, both fields come only from JSON.
 */
package com.ralvadex.dm.lib.commons.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An entity referenced by id and name (a brand, model or dealer).
 */
public class NameIdItem implements Identifiable, Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @Override
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
