/*
 * Read-only Gson-mapped company record whose nested country object is parsed from the same JSON
 * into a Country; it is a ModelAbstract and Identifiable by its id, and without setters its values
 * come only from deserialization.
 */
package com.ralvadex.dm.lib.commons.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A national sales company (the brand's company of a country) with its country.
 */
public class NationalSalesCompanyWithCountry extends ModelAbstract implements Identifiable, Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("country")
    private Country country;

    @Override
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Country getCountry() {
        return country;
    }
}
