/*
 * Carries one flag that Gson writes under the JSON key enabled; it is built with the wanted state,
 * and setEnabled can change that state before the object is sent.
 */
package com.ralvadex.dm.lib.features.rcc.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Automatic door locking or opening: on or off. Sent as the body of a settings patch.
 */
public class DoorsAutoSettings extends ModelAbstract implements Serializable {

    @SerializedName("enabled")
    private boolean enabled;

    public DoorsAutoSettings(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
