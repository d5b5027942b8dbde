/*
 * Serializable brand record with an id, a name and two optional images, each read from the JSON
 * key named in its annotation. Equality and hashing use only id and name, so two brands that
 * differ only in images count as equal. A shared NULL instance is the empty marker, and findItem
 * looks a brand up by id in a list.
 */
package com.ralvadex.dm.lib.features.cars.model;

import com.ralvadex.dm.lib.commons.model.ImageInfo;
import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Brand extends ModelAbstract implements Serializable {
    //
    // Constants.
    //

    public static final Brand NULL = new Brand();

    //
    // Static fields.
    //

    private static final long serialVersionUID = -1905526049221680638L;

    //
    // Fields.
    //

    @SerializedName("id")
    private String id = "";
    @SerializedName("name")
    private String name;
    @SerializedName("image")
    private ImageInfo image;
    @SerializedName("smallImage")
    private ImageInfo smallImage;

    //
    // Constructors.
    //

    public Brand() {
        super();
    }

    public Brand(final String id, final String name) {
        super();
        setId(id);
        setName(name);
    }

    //
    // Methods.
    //

    public static Brand findItem(final List<Brand> list, final String id) {
        //noinspection Java8ListForEach
        for (final Brand curr : list) {
            // id is the receiver of equals, so it must be non-null. Entries with a null id never
            // match, and the first match in list order wins.
            if (id.equals(curr.getId())) {
                return curr;
            }
        }

        // Reached for an empty list or when no entry has the id.
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null) {
            return false;
        }

        if (Brand.class != o.getClass()) {
            return false;
        }

        final Brand brand = (Brand) o;

        // getId() is dereferenced here and in hashCode, so both rely on id staying non-null; the
        // empty-string default ensures that unless setId(null) is called.
        if (!getId().equals(brand.getId())) {
            return false;
        }
        return getName() != null ? getName().equals(brand.getName()) : brand.getName() == null;

    }

    @Override
    public int hashCode() {
        // Example: id "" with name null gives 31*0+0 = 0, which is also the hash of NULL.
        int result = getId().hashCode();
        result = 31 * result + (getName() != null ? getName().hashCode() : 0);
        return result;
    }

    /**
     * Identity test, so new Brand() is equal to NULL by equals yet still returns false here.
     */
    public boolean isNULL() {
        return this == NULL;
    }

    //
    // Getters/Setters.
    //

    public ImageInfo getBrandImage() {
        // Prefers the small image and falls back to the full one; returns null when both are
        // unset.
        return smallImage == null ? image : smallImage;
    }

    public String getId() {
        return id;
    }

    public ImageInfo getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public ImageInfo getSmallImage() {
        return smallImage;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setImage(final ImageInfo image) {
        this.image = image;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setSmallImage(final ImageInfo smallImage) {
        this.smallImage = smallImage;
    }
}
