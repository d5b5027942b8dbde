/*
 * Holds one device configuration as Gson reads it from JSON: an id, a display name and the
 * absolute mileage flag. There are only getters, so its values come from deserialization alone.
 */
package com.ralvadex.dm.lib.features.rcc.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A device configuration: which car it is set up for and whether the car reports its absolute
 * mileage (then the mileage is not entered by hand).
 */
public class Configuration extends ModelAbstract implements Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    /**
     * Read from the key isAbsoluteMileageAvailable; when that key is missing, the flag keeps its
     * default of false.
     */
    @SerializedName("isAbsoluteMileageAvailable")
    private boolean absoluteMileageAvailable;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isAbsoluteMileageAvailable() {
        return absoluteMileageAvailable;
    }
}
