/*
 * Carries statistics for one model as read by Gson: id, name and brand id strings, an integer
 * count and image info, each mapped from the JSON key of the same name. Identity for equals and
 * hashCode rests on id, name and brandId only, so two records that differ only in count or image
 * compare equal.
 */
package com.ralvadex.dm.lib.features.shop.models;

import com.ralvadex.dm.lib.commons.model.ImageInfo;
import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable because SearchParams.copy writes its model through Java serialization; a non-null
 * image must serialize too, or the copy fails.
 */
public class ModelStatistics extends ModelAbstract implements Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("brandId")
    private String brandId;
    @SerializedName("count")
    private int count;
    @SerializedName("image")
    private ImageInfo image;

    public String getBrandId() {
        return brandId;
    }

    public int getCount() {
        return count;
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

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(ImageInfo image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ModelStatistics that = (ModelStatistics) o;

        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        return brandId != null ? brandId.equals(that.brandId) : that.brandId == null;
    }

    /**
     * Uses the same three fields as equals; with all three null the result is 0, and each step
     * multiplies the running value by 31 before adding the next field's hash.
     */
    @Override public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (brandId != null ? brandId.hashCode() : 0);
        return result;
    }
}
