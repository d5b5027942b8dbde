/*
 * Wraps one configuration status read from the "configurationState" key.
 */
package com.ralvadex.dm.lib.features.rcc.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

public class DeviceConfigurationInfo extends ModelAbstract {

    /**
     * DeviceConfigurationStatus has no SerializedName, so the JSON string must equal a constant
     * name, such as "NeedConfiguration".
     */
    @SerializedName("configurationState")
    private DeviceConfigurationStatus configurationState;

    public DeviceConfigurationStatus getConfigurationState() {
        return configurationState;
    }

    public void setConfigurationState(DeviceConfigurationStatus configurationState) {
        this.configurationState = configurationState;
    }
}
