/*
 * Holds the filters for a stock search, which Gson maps to and from JSON through the
 * @SerializedName keys. Each field is a plain slot with its own getter and setter, and no check
 * links one field to another. The year, price and mileage bounds are boxed Integers, so a bound
 * missing from the JSON stays null. Because the class is Serializable, Java serialization of a
 * form succeeds only if its lists and their elements are serializable as well.
 */
package com.ralvadex.dm.lib.features.shop.models;

import com.ralvadex.dm.lib.commons.model.City;
import com.ralvadex.dm.lib.features.cars.model.EngineType;
import com.ralvadex.dm.lib.features.cars.model.Modification;
import com.ralvadex.dm.lib.features.profile.model.TransmissionType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class StockSearchForm implements Serializable{
    /**
     * The bounds are stored exactly as given, so whoever fills the form must keep each min at or
     * below its max.
     */
    @SerializedName("maxYear")
    private Integer maxYear;
    @SerializedName("minYear")
    private Integer minYear;
    @SerializedName("maxPrice")
    private Integer maxPrice;
    @SerializedName("minPrice")
    private Integer minPrice;
    @SerializedName("maxMileage")
    private Integer maxMileage;
    @SerializedName("minMileage")
    private Integer minMileage;
    /**
     * The Java field is called currency but its JSON key is currencySymbol, so renaming the field
     * leaves the mapping intact, while changing the annotation breaks it.
     */
    @SerializedName("currencySymbol")
    private String currency;
    /**
     * itemsCount is a primitive int, so it cannot be left unset. An absent key reads as 0, unlike
     * the null of the boxed bounds.
     */
    @SerializedName("itemsCount")
    private int itemsCount;
    /**
     * Each list stays null until it is set or read from JSON. Gson leaves a missing key null
     * rather than making an empty list, so readers must handle both null and empty.
     */
    @SerializedName("transmissions")
    private List<TransmissionType> transmissions;
    @SerializedName("engineTypes")
    private List<EngineType> engineTypes;
    @SerializedName("regions")
    private List<City> regions;
    @SerializedName("stockCarSortTypes")
    private List<StockSortType> stockCarSortTypes;
    @SerializedName("dealerIds")
    private List<String> dealerIds;
    @SerializedName("modifications")
    private List<Modification> modifications;
    @SerializedName("availability")
    private List<StockCarAvailability> availability;

    /**
     * Getters return the stored list itself, so changes made through the returned list change this
     * form.
     */
    public List<StockCarAvailability> getAvailability() {
        return availability;
    }

    public String getCurrency() {
        return currency;
    }

    public List<String> getDealerIds() {
        return dealerIds;
    }

    public List<EngineType> getEngineTypes() {
        return engineTypes;
    }

    public int getItemsCount() {
        return itemsCount;
    }

    public Integer getMaxMileage() {
        return maxMileage;
    }

    public Integer getMaxPrice() {
        return maxPrice;
    }

    public Integer getMaxYear() {
        return maxYear;
    }

    public Integer getMinMileage() {
        return minMileage;
    }

    public Integer getMinPrice() {
        return minPrice;
    }

    public Integer getMinYear() {
        return minYear;
    }

    public List<Modification> getModifications() {
        return modifications;
    }

    public List<City> getRegions() {
        return regions;
    }

    public List<StockSortType> getStockCarSortTypes() {
        return stockCarSortTypes;
    }

    public List<TransmissionType> getTransmissions() {
        return transmissions;
    }

    /**
     * Setters keep the caller's list reference, so the caller and the form share that list
     * afterwards.
     */
    public void setAvailability(List<StockCarAvailability> availability) {
        this.availability = availability;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDealerIds(List<String> dealerIds) {
        this.dealerIds = dealerIds;
    }

    public void setEngineTypes(List<EngineType> engineTypes) {
        this.engineTypes = engineTypes;
    }

    public void setItemsCount(int itemsCount) {
        this.itemsCount = itemsCount;
    }

    public void setMaxMileage(Integer maxMileage) {
        this.maxMileage = maxMileage;
    }

    public void setMaxPrice(Integer maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setMaxYear(Integer maxYear) {
        this.maxYear = maxYear;
    }

    public void setMinMileage(Integer minMileage) {
        this.minMileage = minMileage;
    }

    public void setMinPrice(Integer minPrice) {
        this.minPrice = minPrice;
    }

    public void setMinYear(Integer minYear) {
        this.minYear = minYear;
    }

    public void setModifications(List<Modification> modifications) {
        this.modifications = modifications;
    }

    public void setRegions(List<City> regions) {
        this.regions = regions;
    }

    public void setStockCarSortTypes(List<StockSortType> stockCarSortTypes) {
        this.stockCarSortTypes = stockCarSortTypes;
    }

    public void setTransmissions(List<TransmissionType> transmissions) {
        this.transmissions = transmissions;
    }
}
