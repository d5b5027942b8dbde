/*
 * Serializable id and name pair that Gson maps to JSON under the keys id and name. Equality and
 * hash code compare both fields by value, so an instance kept in a set or used as a map key must
 * not be changed through its setters afterwards.
 */
package com.ralvadex.dm.lib.features.profile.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TransmissionType implements Serializable {

    @SerializedName("id") private String id;
    @SerializedName("name") private String name;

    public TransmissionType() {
    }

    public TransmissionType(String id, String name) {
        setId(id);
        setName(name);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        // Comparing exact classes means a subclass instance never equals a plain TransmissionType,
        // even when both fields match.
        if (o == null || TransmissionType.class != o.getClass()) return false;

        TransmissionType that = (TransmissionType) o;

        if (id != null ? !id.equals(that.id) : that.id != null) return false;

        return name != null ? name.equals(that.name) : that.name == null;

    }

    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }
}
