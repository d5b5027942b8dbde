/*
 * Credit request as read by Gson: the amount, the term, its status, when it was created, its id,
 * and the dealer and vehicle ids. Being Serializable lets it go through Java serialization, for
 * example as an Intent extra.
 */
package com.ralvadex.dm.lib.features.credit.models;

import com.ralvadex.dm.lib.features.services.model.RequestState;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.threeten.bp.Instant;

public class CreditServiceRequest implements Serializable
{
    /**
     * Boxed Integer fields stay null when the JSON lacks the value, so a missing value differs
     * from 0.
     */
    @SerializedName("amount")
    private Integer amount;
    @SerializedName("months")
    private Integer months;
    @SerializedName("status")
    private RequestState status;
    /**
     * A ThreeTenBP Instant, which is itself Serializable, so this field does not stop the whole
     * object from being serialized.
     */
    @SerializedName("created")
    private Instant created;
    @SerializedName("id")
    private String id;
    @SerializedName("dealerId")
    private String dealerId;
    @SerializedName("vehicleId")
    private String vehicleId;

    public Integer getAmount()
    {
        return amount;
    }

    public Instant getCreated()
    {
        return created;
    }

    public String getDealerId()
    {
        return dealerId;
    }

    public String getId()
    {
        return id;
    }

    public Integer getMonths()
    {
        return months;
    }

    public RequestState getStatus()
    {
        return status;
    }

    public String getVehicleId()
    {
        return vehicleId;
    }

    public void setAmount(Integer amount)
    {
        this.amount = amount;
    }

    public void setCreated(Instant created)
    {
        this.created = created;
    }

    public void setDealerId(String dealerId)
    {
        this.dealerId = dealerId;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setMonths(Integer months)
    {
        this.months = months;
    }

    public void setStatus(RequestState status)
    {
        this.status = status;
    }

    public void setVehicleId(String vehicleId)
    {
        this.vehicleId = vehicleId;
    }
}
