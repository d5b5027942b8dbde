/*
 * Mutable holder that the maintenance booking screens fill step by step: service, master, time
 * window and description. It is layered on the vehicle and dealer data that
 * UserVehicleServiceRecord carries.
 */
package com.ralvadex.dm.lib.features.maintenance.model;

import com.ralvadex.dm.lib.features.employees.data.models.EmployeeSearchItem;
import com.ralvadex.dm.lib.features.services.model.UserVehicleServiceRecord;

import org.threeten.bp.OffsetDateTime;

/**
 * A maintenance visit being booked or shown: vehicle and dealer from the base record, the chosen
 * maintenance service, master, time window and description.
 */
public class MaintenanceServiceRecord extends UserVehicleServiceRecord {
    /**
     * The item picked on the maintenance type list; null until the user picks one.
     */
    private ServiceListInfo serviceDetail;
    private EmployeeSearchItem employee;
    /**
     * begin and end are set separately, and nothing here checks that begin comes before end.
     */
    private OffsetDateTime begin;
    private OffsetDateTime end;
    /**
     * Free text of the visit, kept apart from the description that InitState carries.
     */
    private String desc;

    public ServiceListInfo getServiceDetail() {
        return serviceDetail;
    }

    public void setServiceDetail(ServiceListInfo serviceDetail) {
        this.serviceDetail = serviceDetail;
    }

    public EmployeeSearchItem getEmployee() {
        return employee;
    }

    public void setEmployee(EmployeeSearchItem employee) {
        this.employee = employee;
    }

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
}
