/*
 * Models one stock vehicle as exchanged in JSON, with a plain getter and setter over each field.
 * StockVehicleFull extends it with detail fields parsed from the same object. It also appears as
 * the element type of StockVehicleFull's similarCars list.
 */
package com.ralvadex.dm.lib.features.shop.models;

import com.ralvadex.dm.lib.commons.model.ImageInfo;
import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance succeeds only if ModelAbstract's state and every ImageInfo in
 * images are serializable too.
 */
public class StockVehicle extends ModelAbstract implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("modificationName")
    private String modificationName;
    /**
     * prodYear is a primitive, so a vehicle without a year in the JSON reads as 0. price and
     * mileage are boxed and stay null when absent.
     */
    @SerializedName("prodYear")
    private int prodYear;
    @SerializedName("price")
    private Integer price;
    @SerializedName("currencySymbol")
    private String currencySymbol;
    @SerializedName("mileage")
    private Integer mileage;
    @SerializedName("color")
    private String color;
    /**
     * images is null when the key is missing, and getImages hands back this same list rather than
     * a copy.
     */
    @SerializedName("images")
    private List<ImageInfo> images;

    public String getColor() {
        return color;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getId() {
        return id;
    }

    public List<ImageInfo> getImages() {
        return images;
    }

    public Integer getMileage() {
        return mileage;
    }

    public String getModificationName() {
        return modificationName;
    }

    public Integer getPrice() {
        return price;
    }

    public int getProdYear() {
        return prodYear;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImages(List<ImageInfo> images) {
        this.images = images;
    }

    public void setMileage(Integer mileage) {
        this.mileage = mileage;
    }

    public void setModificationName(String modificationName) {
        this.modificationName = modificationName;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public void setProdYear(int prodYear) {
        this.prodYear = prodYear;
    }
}
