/*
 * Holds one spare-parts request as Gson reads or writes it: id, creation instant, dealer id and
 * name, vehicle id, description, attached images and a status. Unlike SparePartsEntity, images are
 * ImageInfo objects rather than plain strings, and the record also carries an id, a creation time
 * and a status. It implements Serializable, so Java serialization of an instance also writes the
 * images list and the status with it.
 */
package com.ralvadex.dm.lib.features.spareparts.model;

import com.ralvadex.dm.lib.commons.model.ImageInfo;
import com.ralvadex.dm.lib.features.services.model.RequestState;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.threeten.bp.Instant;

public class SparePartsRequest implements Serializable {
    /**
     * The ThreeTen backport Instant carries no time zone, so showing this time to a user needs a
     * zone chosen by the caller.
     */
    @SerializedName("created")
    private Instant created;
    @SerializedName("dealerId")
    private String dealerId;
    @SerializedName("dealerName")
    private String dealerName;
    @SerializedName("description")
    private String description;
    @SerializedName("id")
    private String id;
    @SerializedName("images")
    private List<ImageInfo> images;
    /**
     * Typed as RequestState from the services feature, so spare-parts requests use the same set of
     * states as that feature.
     */
    @SerializedName("status")
    private RequestState status;
    @SerializedName("vehicleId")
    private String vehicleId;

    public Instant getCreated() {
        return created;
    }

    public String getDealerId() {
        return dealerId;
    }

    public String getDealerName() {
        return dealerName;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public List<ImageInfo> getImages() {
        return images;
    }

    public RequestState getStatus() {
        return status;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setCreated(Instant created) {
        this.created = created;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImages(List<ImageInfo> images) {
        this.images = images;
    }

    public void setStatus(RequestState status) {
        this.status = status;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }
}
