/*
 * Read-only axis values parsed by Gson. Boxed Float lets a missing axis stay null instead of
 * becoming 0, so callers must check each value before unboxing it.
 */
package com.ralvadex.dm.lib.features.rcc.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

/**
 * Acceleration reading of the device along its three axes; null when not sent.
 */
public class Acceleration extends ModelAbstract {

    @SerializedName("x")
    private Float x;
    @SerializedName("y")
    private Float y;
    @SerializedName("z")
    private Float z;

    public Float getX() {
        return x;
    }

    public Float getY() {
        return y;
    }

    public Float getZ() {
        return z;
    }
}
