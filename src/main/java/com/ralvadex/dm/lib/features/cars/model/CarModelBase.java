/*
 * Gson model whose equality rests on id and name only, so instances with different images compare
 * equal and hash alike. name is also the text handed to the searchable base class.
 */
package com.ralvadex.dm.lib.features.cars.model;

import com.google.gson.annotations.SerializedName;
import com.ralvadex.dm.lib.commons.model.Identifiable;
import com.ralvadex.dm.lib.commons.model.ImageInfo;
import com.ralvadex.dm.lib.commons.model.SearchableAbstractModel;

import java.io.Serializable;

/**
 * Id, name and image shared by car models; searched by name. CarModel adds brand and years.
 */
public class CarModelBase extends SearchableAbstractModel implements Identifiable, Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Defaults to an empty string, but Gson or setId may still make it null, which equals and
     * hashCode both handle.
     */
    @SerializedName("id")
    public String id = "";
    @SerializedName("name")
    public String name;
    @SerializedName("image")
    public ImageInfo image;

    public CarModelBase() {
        super();
    }

    @Override
    protected String getSearchableContent() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof accepts subclasses, so a subclass with the same id and name equals a plain
        // base instance.
        if (!(o instanceof CarModelBase)) {
            return false;
        }
        final CarModelBase other = (CarModelBase) o;
        // The comparison is null-safe: two null ids match, while a null and a non-null id do not.
        if (id != null ? !id.equals(other.id) : other.id != null) {
            return false;
        }
        return name != null ? name.equals(other.name) : other.name == null;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, combined with the usual 31 multiplier, so equal
        // objects share a hash.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }

    @Override
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ImageInfo getImage() {
        return image;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setImage(final ImageInfo image) {
        this.image = image;
    }
}
