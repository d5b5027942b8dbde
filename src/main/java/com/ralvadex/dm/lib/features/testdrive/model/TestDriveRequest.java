/*
 * Test drive request body on top of the base service request, adding vehicle, contact and salesman
 * ids that Gson writes under the keys given in the annotations.
 */
package com.ralvadex.dm.lib.features.testdrive.model;

import com.ralvadex.dm.lib.features.services.model.BaseServiceRequest;
import com.google.gson.annotations.SerializedName;

public class TestDriveRequest extends BaseServiceRequest {

    public static final String NAME = "TestDrive";

    public String getCarId() {
        return carId;
    }

    public String getContact() {
        return contact;
    }

    public String getSalesmanId() {
        return salesmanId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setSalesmanId(String salesmanId) {
        this.salesmanId = salesmanId;
    }

    /**
     * Named carId in Java but serialized under the JSON key vehicleId, so changing the annotation
     * changes what the server receives.
     */
    @SerializedName("vehicleId")
    public String carId;

    @SerializedName("contact")
    public String contact;

    @SerializedName("salesmanId")
    public String salesmanId;
}
