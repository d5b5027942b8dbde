/*
 * Serializable id and name pair read from JSON keys, with public fields alongside getters and
 * setters and value equality over both fields.
 */
package com.ralvadex.dm.lib.features.cars.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Modification implements Serializable {
    //
    // Fields.
    //

    @SerializedName("id")
    public String id;
    /**
     * Both fields are public, so direct writes bypass the setters; equals and hashCode read the
     * fields either way.
     */
    @SerializedName("name")
    public String name;

    //
    // Methods.
    //

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null) {
            return false;
        }

        if (Modification.class != o.getClass()) {
            return false;
        }

        final Modification that = (Modification) o;

        // Same null-safe rule as for name: two nulls match, one null against a value does not.
        if (id != null ? !id.equals(that.id) : that.id != null) {
            return false;
        }
        return name != null ? name.equals(that.name) : that.name == null;

    }

    @Override
    public int hashCode() {
        // Example: with id and name both null, the result is 31*0+0 = 0.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }

    //
    // Getters/Setters.
    //

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setName(final String name) {
        this.name = name;
    }
}
