/*
 * Mutable repair booking record that adds several fields to the base service record: the assigned
 * serviceman, a begin and end time with offsets, a description, and two flags for a replacement
 * car and a taxi. The flags implement ReplacementCarProvider through plain accessors on private
 * fields and stay false until set.
 */
package com.ralvadex.dm.lib.features.repair.model;

import com.ralvadex.dm.lib.features.employees.data.models.EmployeeSearchItem;
import com.ralvadex.dm.lib.features.services.model.ReplacementCarProvider;
import com.ralvadex.dm.lib.features.services.model.UserVehicleServiceRecord;

import org.threeten.bp.OffsetDateTime;

public class RepairRegistrationRecord extends UserVehicleServiceRecord implements ReplacementCarProvider {

    public EmployeeSearchItem getServiceman() {
        return serviceman;
    }

    public void setServiceman(EmployeeSearchItem serviceman) {
        this.serviceman = serviceman;
    }

    private EmployeeSearchItem serviceman;

    private boolean replacementCarEnabled;
    private boolean taxiEnabled;

    /**
     * Nothing ties begin to end: either may be null, and end is not checked to come after begin.
     */
    private OffsetDateTime begin;
    private OffsetDateTime end;
    private String desc;

    public OffsetDateTime getBegin() {
        return begin;
    }

    public void setBegin(OffsetDateTime begin) {
        this.begin = begin;
    }

    public OffsetDateTime getEnd() {
        return end;
    }

    public void setEnd(OffsetDateTime end) {
        this.end = end;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public void setReplacementCarEnabled(boolean enabled) {
        this.replacementCarEnabled = enabled;
    }

    @Override
    public boolean isReplacementCarEnabled() {
        return replacementCarEnabled;
    }

    @Override
    public boolean isTaxiEnabled() {
        return taxiEnabled;
    }

    @Override
    public void setTaxiEnabled(boolean enabled) {
        this.taxiEnabled = enabled;
    }

}
