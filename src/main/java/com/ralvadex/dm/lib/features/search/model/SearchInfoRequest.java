/*
 * Top-level search body built through setters. It holds free text, a result count, the kinds of
 * results wanted, a location, and one optional filter object per kind. Gson reads and writes each
 * field under its annotated key.
 */
package com.ralvadex.dm.lib.features.search.model;

import com.ralvadex.dm.lib.features.dealers.models.GeoLocation;
import com.google.gson.annotations.SerializedName;

/**
 * This object represents a Search request.
 */
public class SearchInfoRequest {
    /**
     * A primitive int, so a request where setTake is never called carries 0 rather than an absent
     * value.
     */
    @SerializedName("take")
    private int take;
    @SerializedName("text")
    private String text;
    /**
     * The array is stored and returned as the same reference, so changing it after setTypes also
     * changes this request.
     */
    @SerializedName("types")
    private SearchInfoType[] types;
    @SerializedName("location")
    private GeoLocation location;
    /**
     * The nested filter objects stay null unless their setters are called.
     */
    @SerializedName("employees")
    private SearchInfoEmployees employees;
    @SerializedName("dealers")
    private SearchInfoDealers dealers;
    @SerializedName("news")
    private SearchInfoNews news;

    public SearchInfoRequest() {
    }

    public SearchInfoDealers getDealers() {
        return dealers;
    }

    public SearchInfoEmployees getEmployees() {
        return employees;
    }

    public GeoLocation getLocation() {
        return location;
    }

    public SearchInfoNews getNews() {
        return news;
    }

    public int getTake() {
        return take;
    }

    public String getText() {
        return text;
    }

    public SearchInfoType[] getTypes() {
        return types;
    }

    public void setDealers(final SearchInfoDealers dealers) {
        this.dealers = dealers;
    }

    public void setEmployees(final SearchInfoEmployees employees) {
        this.employees = employees;
    }

    public void setLocation(final GeoLocation location) {
        this.location = location;
    }

    public void setNews(final SearchInfoNews news) {
        this.news = news;
    }

    public void setTake(final int take) {
        this.take = take;
    }

    public void setText(final String text) {
        this.text = text;
    }

    public void setTypes(final SearchInfoType[] types) {
        this.types = types;
    }
}
