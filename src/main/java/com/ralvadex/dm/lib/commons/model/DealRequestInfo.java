/*
 * Carries the values used to prefill a request to a dealer: dealer and department ids, a brand, a
 * description, a test-drive car and the RequestType. It is a plain Serializable bean; each field
 * has a getter and setter, and no method checks or combines them.
 */
package com.ralvadex.dm.lib.commons.model;

import com.ralvadex.dm.lib.features.services.model.RequestType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DealRequestInfo implements Serializable {

    /**
     * dealerId and departmentId have no SerializedName, so Gson reads them under their own field
     * names.
     */
    private String dealerId;
    private String departmentId;
    /**
     * The JSON keys for these three fields contain a Default part that the Java names leave out;
     * for example, requestDefaultBrandId fills requestBrandId.
     */
    @SerializedName("requestDefaultBrandId")
    private String requestBrandId;
    @SerializedName("requestDefaultDescription")
    private String requestDescription;
    @SerializedName("requestDefaultTestDriveCarId")
    private String requestTestDriveCarId;
    @SerializedName("requestType")
    private RequestType requestType;


    public String getDealerId() {
        return dealerId;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public String getRequestBrandId() {
        return requestBrandId;
    }

    public String getRequestDescription() {
        return requestDescription;
    }

    public String getRequestTestDriveCarId() {
        return requestTestDriveCarId;
    }

    public RequestType getRequestType() {
        return requestType;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public void setRequestBrandId(String requestBrandId) {
        this.requestBrandId = requestBrandId;
    }

    public void setRequestDescription(String requestDescription) {
        this.requestDescription = requestDescription;
    }

    public void setRequestTestDriveCarId(String requestTestDriveCarId) {
        this.requestTestDriveCarId = requestTestDriveCarId;
    }

    public void setRequestType(RequestType requestType) {
        this.requestType = requestType;
    }
}
