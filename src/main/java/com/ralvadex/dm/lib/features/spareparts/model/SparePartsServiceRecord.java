/*
 * Mutable holder that adds one field, desc, to the user vehicle service record. desc is null until
 * set and is stored exactly as given.
 */
package com.ralvadex.dm.lib.features.spareparts.model;

import com.ralvadex.dm.lib.features.services.model.UserVehicleServiceRecord;

/**
 * A spare parts request being written or shown: vehicle and dealer from the base record, plus the
 * description of the parts wanted.
 */
public class SparePartsServiceRecord extends UserVehicleServiceRecord {
    private String desc;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
