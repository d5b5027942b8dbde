/*
 * Holds one auto-lock settings object as the body of a settings patch; calling the inherited
 * getBody with a Gson instance turns it into JSON under the key doorsAutoLock.
 */
package com.ralvadex.dm.lib.features.settings.models;

import com.ralvadex.dm.lib.features.rcc.models.DoorsAutoSettings;
import com.google.gson.annotations.SerializedName;

public class PatchAutoDoorsLocking extends PatchSetting {

    /**
     * The JSON key comes from this annotation, not the field name; a null value is left out unless
     * the Gson used serializes nulls.
     */
    @SerializedName("doorsAutoLock")
    private DoorsAutoSettings doorsAutoLock;

    public PatchAutoDoorsLocking(DoorsAutoSettings doorsAutoLock) {
        this.doorsAutoLock = doorsAutoLock;
    }

    public DoorsAutoSettings getDoorsAutoLock() {
        return doorsAutoLock;
    }

    public void setDoorsAutoLock(DoorsAutoSettings doorsAutoLock) {
        this.doorsAutoLock = doorsAutoLock;
    }
}
