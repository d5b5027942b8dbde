/*
 * Serializable flag for whether regular checks are on, mapped by Gson to the regularCheckEnabled
 * key.
 */
package com.ralvadex.dm.lib.features.health.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HealthCheckSettings extends ModelAbstract implements Serializable {

    /**
     * A primitive boolean, so it reads false whenever no true value has been set.
     */
    @SerializedName("regularCheckEnabled")
    private boolean regularCheckEnabled;

    public HealthCheckSettings(boolean regularCheckEnabled) {
        this.regularCheckEnabled = regularCheckEnabled;
    }

    public boolean isRegularCheckEnabled() {
        return regularCheckEnabled;
    }

    public void setRegularCheckEnabled(boolean regularCheckEnabled) {
        this.regularCheckEnabled = regularCheckEnabled;
    }
}
