/*
 * Carries the activation code given at construction. Gson writes it under the code key, and
 * nothing can change it afterwards.
 */
package com.ralvadex.dm.lib.features.rcc.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

/**
 * Request body that activates a device with the code the user entered.
 */
public class ActivateDevice extends ModelAbstract {

    @SerializedName("code")
    private String code;

    public ActivateDevice(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
