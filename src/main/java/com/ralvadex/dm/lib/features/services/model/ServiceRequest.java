/*
 * Gson model of a request's common fields, mapped from "created", "id" and "status". Status uses
 * RequestState's serialized names, so a JSON "2" reads as DONE.
 */
package com.ralvadex.dm.lib.features.services.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.threeten.bp.ZonedDateTime;

public class ServiceRequest implements Serializable {

    public ZonedDateTime getCreated() {
        return created;
    }

    public String getId() {
        return id;
    }

    public RequestState getStatus() {
        return status;
    }

    @SerializedName("created")
    private ZonedDateTime created;

    @SerializedName("id")
    private String id;

    @SerializedName("status")
    private RequestState status;

    public void setCreated(ZonedDateTime v) {
        this.created = v;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStatus(RequestState s) {
        this.status = s;
    }
}
