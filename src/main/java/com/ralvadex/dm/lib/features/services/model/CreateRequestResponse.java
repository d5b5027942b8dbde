/*
 * Gson-mapped holder for the id key of the create-request answer; the no-argument constructor
 * serves deserialization, and the one-argument constructor builds an instance directly.
 */
package com.ralvadex.dm.lib.features.services.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Server answer to a new service request: the id under which the request was stored.
 */
public class CreateRequestResponse implements Serializable {
    @SerializedName("id")
    private String id;

    public CreateRequestResponse() {
    }

    public CreateRequestResponse(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
