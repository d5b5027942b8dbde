/*
 * Bundles dealer search criteria into one Gson object, with each private field mapped to the JSON
 * key in its annotation. Callers fill it through plain getters and setters; nothing is validated
 * or copied, so lists passed in stay shared with the caller. Criteria that are never set keep
 * their defaults: null for ids, text and the Boolean flags, false for isDeleted, four listed field
 * types, and a take of 10000 with a skip of 0.
 */
package com.ralvadex.dm.lib.features.dealers.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class DealerSearchInfo implements Serializable {

    @SerializedName(value = "text")
    private String text;
    /**
     * A setter stores the given list itself, so later edits by the caller change this request too;
     * null leaves the criterion unset.
     */
    @SerializedName(value = "countries")
    private List<String> countriesIds;
    @SerializedName(value = "cities")
    private List<String> citiesIds;
    @SerializedName(value = "officeId")
    private String officeId;
    @SerializedName(value = "dealerNetworkId")
    private String dealerNetworkId;
    @SerializedName(value = "nationalSalesCompanyId")
    private String nationalSalesCompanyId;
    @SerializedName(value = "dealers")
    private List<String> dealersIds;
    @SerializedName(value = "services")
    private List<String> servicesIds;
    @SerializedName(value = "brands")
    private List<String> brandIds;
    /**
     * The flags are Boolean wrappers, so null is a third state apart from true and false; among
     * the flags only isDeleted below is a primitive.
     */
    @SerializedName(value = "isSales")
    private Boolean isSales;
    @SerializedName(value = "isService")
    private Boolean isService;
    @SerializedName(value = "isBodyShop")
    private Boolean isBodyShop;
    @SerializedName(value = "isFavorite")
    private Boolean isFavorite;

    @SerializedName(value = "geoLocation")
    private GeoLocation geoLocation;

    @SerializedName(value = "dealerCarId")
    private String dealerCarId;

    /**
     * Primitive, so it always holds a value and starts as false.
     */
    @SerializedName(value = "isDeleted")
    private boolean isDeleted = false;

    /**
     * The default lists Brands, Activities, ServiceDays and WorkDays; SpecialCount, Photos and
     * ServiceMenCount appear only if set through setFields. Arrays.asList gives a fixed-size list,
     * so add or remove on getFields() throws UnsupportedOperationException.
     */
    @SerializedName(value = "fields")
    private List<DealerFieldType> fields = Arrays.asList(DealerFieldType.Brands, DealerFieldType.Activities, DealerFieldType.ServiceDays, DealerFieldType.WorkDays);

    /**
     * Boxed like skip, so setTake(null) stores null rather than a number.
     */
    @SerializedName(value = "take")
    private Integer take = 10000;

    @SerializedName(value = "skip")
    private Integer skip = 0;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<String> getCountriesIds() {
        return countriesIds;
    }

    public void setCountriesIds(List<String> countriesIds) {
        this.countriesIds = countriesIds;
    }

    public List<String> getCitiesIds() {
        return citiesIds;
    }

    public void setCitiesIds(List<String> citiesIds) {
        this.citiesIds = citiesIds;
    }

    public String getOfficeId() {
        return officeId;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public String getDealerNetworkId() {
        return dealerNetworkId;
    }

    public void setDealerNetworkId(String dealerNetworkId) {
        this.dealerNetworkId = dealerNetworkId;
    }

    public String getNationalSalesCompanyId() {
        return nationalSalesCompanyId;
    }

    public void setNationalSalesCompanyId(String nationalSalesCompanyId) {
        this.nationalSalesCompanyId = nationalSalesCompanyId;
    }

    public List<String> getDealersIds() {
        return dealersIds;
    }

    public void setDealersIds(List<String> dealersIds) {
        this.dealersIds = dealersIds;
    }

    public List<String> getServicesIds() {
        return servicesIds;
    }

    public void setServicesIds(List<String> servicesIds) {
        this.servicesIds = servicesIds;
    }

    public List<String> getBrandIds() {
        return brandIds;
    }

    public GeoLocation getGeoLocation() {
        return geoLocation;
    }

    public void setGeoLocation(GeoLocation geoLocation) {
        this.geoLocation = geoLocation;
    }

    public void setBrandIds(List<String> brandIds) {
        this.brandIds = brandIds;
    }

    /**
     * Returns the Boolean as stored, which may be null; unboxing it into a boolean without a null
     * check throws NullPointerException.
     */
    public Boolean getSales() {
        return isSales;
    }

    public void setSales(Boolean sales) {
        isSales = sales;
    }

    public Boolean getService() {
        return isService;
    }

    public void setService(Boolean service) {
        isService = service;
    }

    public Boolean getBodyShop() {
        return isBodyShop;
    }

    public void setBodyShop(Boolean bodyShop) {
        isBodyShop = bodyShop;
    }

    public String getDealerCarId() {
        return dealerCarId;
    }

    public void setDealerCarId(String dealerCarId) {
        this.dealerCarId = dealerCarId;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    /**
     * Returns the stored list, not a copy, so changes made through it reach this request.
     */
    public List<DealerFieldType> getFields() {
        return fields;
    }

    public void setFields(List<DealerFieldType> fields) {
        this.fields = fields;
    }

    public Integer getTake() {
        return take;
    }

    public void setTake(Integer take) {
        this.take = take;
    }

    public Integer getSkip() {
        return skip;
    }

    public void setSkip(Integer skip) {
        this.skip = skip;
    }

    /**
     * Same null rule as getSales: the favorite flag is a Boolean and may be null.
     */
    public Boolean getFavorite() {
        return isFavorite;
    }

    public void setFavorite(Boolean favorite) {
        isFavorite = favorite;
    }
}
