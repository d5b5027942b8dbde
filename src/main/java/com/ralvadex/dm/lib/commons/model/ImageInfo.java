/*
 * Serializable image reference with a URL, an optional aspect ratio and an id, which Gson fills
 * from url, aspectRatio and id. Equality and hashing are value-based over all three fields.
 */
package com.ralvadex.dm.lib.commons.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class ImageInfo implements Serializable {

    private static final long serialVersionUID = -4726206495520884210L;

    @SerializedName("url")
    public String url;

    @SerializedName("aspectRatio")
    private Double acpectRatio;

    @SerializedName("id")
    public String Id;



    public ImageInfo() {
    }

    public ImageInfo(String url) {
        this.url = url;
    }

    /**
     * The double is boxed into acpectRatio; the other constructors leave it null.
     */
    public ImageInfo(String url, double aspectRatio) {
        this(url);
        this.acpectRatio = aspectRatio;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so an instance of a subclass never equals a plain
        // ImageInfo.
        if (o == null || ImageInfo.class != o.getClass()) return false;

        ImageInfo imageInfo = (ImageInfo) o;

        // Each field is compared null-safely: two nulls match and one null does not, so the same
        // url with ratios null and 1.5 gives false.
        if (Id != null ? !Id.equals(imageInfo.Id) : imageInfo.Id != null) return false;
        if (url != null ? !url.equals(imageInfo.url) : imageInfo.url != null) return false;
        return Objects.equals(acpectRatio, imageInfo.acpectRatio);
    }

    @Override
    public int hashCode() {
        // Mixes the same three fields that equals compares, in the order Id, url, ratio, with
        // multiplier 31, so equal objects get equal hashes.
        int result = Id != null ? Id.hashCode() : 0;
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + (acpectRatio != null ? acpectRatio.hashCode() : 0);
        return result;
    }

    public Double getAspectRatio() {
        return acpectRatio;
    }

    public String getId() {
        return Id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
