/*
 * Extends the vehicle service record with an insurance type and a month count.
 */
package com.ralvadex.dm.lib.features.insurance.model;

import com.ralvadex.dm.lib.features.services.model.UserVehicleServiceRecord;

public class InsuranceServiceRecord extends UserVehicleServiceRecord {

    private Integer months;

    private InsuranceType type;

    public Integer getMonths() {
        return this.months;
    }

    public InsuranceType getType() {
        return this.type;
    }

    /**
     * Takes a primitive and boxes it, so getMonths returns null only until this is first called.
     */
    public void setMonths(int months) {
        this.months = months;
    }

    public void setType(InsuranceType type) {
        this.type = type;
    }
}
