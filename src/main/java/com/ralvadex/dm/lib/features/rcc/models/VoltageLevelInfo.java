/*
 * Read-only model that Gson fills from the keys min, max and value; the boxed Float fields are
 * null rather than 0 when a key is missing, so callers must check them before unboxing.
 */
package com.ralvadex.dm.lib.features.rcc.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

/**
 * Battery voltage with the bounds of its normal range; each value is null when not sent.
 */
public class VoltageLevelInfo extends ModelAbstract {

    @SerializedName("min")
    private Float min;
    @SerializedName("max")
    private Float max;
    @SerializedName("value")
    private Float value;

    public Float getMin() {
        return min;
    }

    public Float getMax() {
        return max;
    }

    public Float getValue() {
        return value;
    }
}
