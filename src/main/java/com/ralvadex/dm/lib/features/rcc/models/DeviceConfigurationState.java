/*
 * Holds a single configuration status, read and written under the "configurationState" key.
 */
package com.ralvadex.dm.lib.features.rcc.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

public class DeviceConfigurationState extends ModelAbstract {

    /**
     * The JSON value must match a DeviceConfigurationStatus constant name exactly, for example
     * "ConfigurationInProcess".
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
