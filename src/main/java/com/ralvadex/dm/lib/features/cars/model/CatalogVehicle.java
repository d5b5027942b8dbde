/*
 * Serializable catalogue entry holding an id, a name, a price with its currency symbol, a
 * thumbnail and a dealer count, each bound to a JSON key by its annotation. It declares no
 * constructor or equality of its own, and a shared NULL instance serves as the empty marker.
 */
package com.ralvadex.dm.lib.features.cars.model;

import com.ralvadex.dm.lib.commons.model.ImageInfo;
import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CatalogVehicle extends ModelAbstract implements Serializable {
    //
    // Constants.
    //

    public static final CatalogVehicle NULL = new CatalogVehicle();

    //
    // Fields.
    //

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    /**
     * Boxed Float, so an absent price stays null, unlike the int dealersCount, which reads 0 when
     * unset.
     */
    @SerializedName("price")
    private Float price;
    @SerializedName("currencySymbol")
    private String currencySymbol;
    @SerializedName("thumbnail")
    private ImageInfo thumbnail;
    @SerializedName("dealersCount")
    private int dealersCount;

    //
    // Methods.
    //

    public boolean isNULL() {
        // Compares by identity, so only the NULL object reports true; a CatalogVehicleFull never
        // does because NULL is a plain CatalogVehicle.
        return this == NULL;
    }

    //
    // Getters/Setters.
    //

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public int getDealersCount() {
        return dealersCount;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Float getPrice() {
        return price;
    }

    public ImageInfo getThumbnail() {
        return thumbnail;
    }

    public void setCurrencySymbol(final String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setDealersCount(final int dealersCount) {
        this.dealersCount = dealersCount;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setPrice(final Float price) {
        this.price = price;
    }

    public void setThumbnail(final ImageInfo thumbnail) {
        this.thumbnail = thumbnail;
    }
}
