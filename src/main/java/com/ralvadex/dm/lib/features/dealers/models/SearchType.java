/*
 * Search categories. Each constant's getValue string equals the name Gson reads and writes for it,
 * for example SPECIALOFFERS maps to "SpecialOffers".
 */
package com.ralvadex.dm.lib.features.dealers.models;

import com.google.gson.annotations.SerializedName;

public enum SearchType {

    @SerializedName("News") NEWS("News"),
    @SerializedName("SpecialOffers") SPECIALOFFERS("SpecialOffers"),
    @SerializedName("Dealers") DEALERS("Dealers"),
    @SerializedName("Employees") EMPLOYEES("Employees");

    private String value;

    SearchType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
