/*
 * Serializable id and name pair bound to JSON keys, with value equality and hashing over both
 * fields.
 */
package com.ralvadex.dm.lib.features.cars.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EngineType implements Serializable {
    //
    // Fields.
    //

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;

    //
    // Constructors.
    //

    public EngineType() {
        super();
    }

    public EngineType(final String id, final String name) {
        super();
        setId(id);
        setName(name);
    }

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

        // Exact class check rules out subclasses, so equality stays symmetric.
        if (EngineType.class != o.getClass()) {
            return false;
        }

        final EngineType that = (EngineType) o;

        // Null-safe on both sides: two null ids count as equal, but a null and a non-null id do
        // not.
        if (id != null ? !id.equals(that.id) : that.id != null) {
            return false;
        }
        return name != null ? name.equals(that.name) : that.name == null;

    }

    @Override
    public int hashCode() {
        // Null fields hash as 0, so an instance with both fields null hashes to 31*0+0 = 0,
        // consistent with equals.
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
