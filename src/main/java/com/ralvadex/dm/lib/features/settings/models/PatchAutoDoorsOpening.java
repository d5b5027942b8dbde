/*
 * Holds one auto-open settings object as the body of a settings patch; the inherited getBody
 * serializes it with the supplied Gson under the key doorsAutoOpen.
 */
package com.ralvadex.dm.lib.features.settings.models;

import com.ralvadex.dm.lib.features.rcc.models.DoorsAutoSettings;
import com.google.gson.annotations.SerializedName;

public class PatchAutoDoorsOpening extends PatchSetting {

    /**
     * The JSON key comes from the annotation; if this is null, the default Gson output is an empty
     * object.
     */
    @SerializedName("doorsAutoOpen")
    private DoorsAutoSettings doorsAutoOpen;

    public PatchAutoDoorsOpening(DoorsAutoSettings doorsAutoOpen) {
        this.doorsAutoOpen = doorsAutoOpen;
    }

    public DoorsAutoSettings getDoorsAutoOpen() {
        return doorsAutoOpen;
    }

    public void setDoorsAutoOpen(DoorsAutoSettings doorsAutoOpen) {
        this.doorsAutoOpen = doorsAutoOpen;
    }
}
