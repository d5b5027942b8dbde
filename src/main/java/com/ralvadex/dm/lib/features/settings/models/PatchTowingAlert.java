/*
 * Holds one towing-alert settings object as a patch body; the inherited getBody serializes it with
 * the supplied Gson under the key towingAlert.
 */
package com.ralvadex.dm.lib.features.settings.models;

import com.ralvadex.dm.lib.features.rcc.models.TowingAlertSettings;
import com.google.gson.annotations.SerializedName;

public class PatchTowingAlert extends PatchSetting {

    /**
     * The key comes from the annotation; a null value is omitted unless the Gson serializes nulls.
     */
    @SerializedName("towingAlert")
    private TowingAlertSettings towingAlert;

    public PatchTowingAlert(TowingAlertSettings towingAlert) {
        this.towingAlert = towingAlert;
    }

    public TowingAlertSettings getTowingAlert() {
        return towingAlert;
    }

    public void setTowingAlert(TowingAlertSettings towingAlert) {
        this.towingAlert = towingAlert;
    }
}
