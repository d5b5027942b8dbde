/*
 * Holds a geofence's enabled flag and its polygon points under the JSON keys enabled and polygon.
 * The setters ignore null, so a partial update keeps the current value, and getItemsLog flattens
 * the points into one line of text.
 */
package com.ralvadex.dm.lib.features.rcc.models;

import com.ralvadex.dm.lib.commons.model.LatLng;
import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GeoFenceSettings extends ModelAbstract implements Serializable {

    @SerializedName("enabled")
    private Boolean enabled;
    @SerializedName("polygon")
    private List<LatLng> items;

    public GeoFenceSettings(Boolean enabled, List<LatLng> items) {
        this.enabled = enabled;
        this.items = items;
    }

    public List<LatLng> getItems() {
        return items;
    }

    /**
     * Each point adds X = its latitude, Y = its longitude and a || separator, in list order, so
     * two points give two such groups.
     */
    public String getItemsLog() {
        String s = "";

        for (int i = 0; i < items.size(); i++) {

            s += " X = " + String.valueOf(items.get(i).getLatitude());
            s += " Y = " + String.valueOf(items.get(i).getLongitude());
            s += " || ";

        }
        return s;
    }

    /**
     * Returns the boxed value, which stays null if neither the constructor nor a setter supplied
     * one.
     */
    public Boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        if (enabled != null) {
            this.enabled = enabled;
        }
    }

    public void setItems(List<LatLng> items) {
        if (items != null) {
            this.items = items;
        }
    }
}
