/*
 * Holds one dashboard indicator as an immutable value: its DashboardIndicatorType plus two
 * booleans, boxCustomIcon and listCustomIcon. Gson reads and writes these fields under the JSON
 * keys given in the annotations.
 */
package com.ralvadex.dm.lib.features.dashboard;

import com.google.gson.annotations.SerializedName;

public class CarIndicator {

    /**
     * Gson turns a "name" string into the enum constant with that exact name.
     */
    @SerializedName("name")
    private DashboardIndicatorType name;

    @SerializedName("boxCustomIcon")
    private boolean boxCustomIcon;

    @SerializedName("listCustomIcon")
    private boolean listCustomIcon;

    public CarIndicator(DashboardIndicatorType name, boolean boxCustomIcon, boolean listCustomIcon) {
        this.name = name;
        this.boxCustomIcon = boxCustomIcon;
        this.listCustomIcon = listCustomIcon;
    }

    public DashboardIndicatorType getName() {
        return name;
    }

    public boolean getBoxCustomIcon() {
        return boxCustomIcon;
    }

    public boolean getListCustomIcon() {
        return listCustomIcon;
    }

}
