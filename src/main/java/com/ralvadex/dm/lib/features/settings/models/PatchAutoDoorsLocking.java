package com.ralvadex.dm.lib.features.settings.models;

import com.ralvadex.dm.lib.features.rcc.models.DoorsAutoSettings;
import com.google.gson.n.c_2;

/**
 * Request body that patches only the "doorsAutoLock" setting; the whole DoorsAutoSettings object
 * is sent under that single key.
 */
public class PatchAutoDoorsLocking extends PatchSetting {

    @c_2("doorsAutoLock")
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
