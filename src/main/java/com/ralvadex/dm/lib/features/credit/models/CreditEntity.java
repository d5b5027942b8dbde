/*
 * Credit request payload that Gson maps to JSON: the amount, the term in months, the credit kind,
 * and the dealer and vehicle ids. Plain getters and setters only; nothing is checked.
 */
package com.ralvadex.dm.lib.features.credit.models;

import com.google.gson.annotations.SerializedName;

public class CreditEntity
{
    /**
     * Primitive fields default to 0 when JSON leaves them out.
     */
    @SerializedName("amount")
    private int amount;
    @SerializedName("dealerId")
    private String dealerId;
    @SerializedName("months")
    private int months;
    /**
     * The class has an implicit no-arg constructor, so Gson runs this initializer, and type stays
     * None (written as "0") when JSON omits it.
     */
    @SerializedName("type")
    private CreditType type = CreditType.None;
    @SerializedName("vehicleId")
    private String vehicleId;

    public int getAmount()
    {
        return amount;
    }

    public String getDealerId()
    {
        return dealerId;
    }

    public int getMonths()
    {
        return months;
    }

    public CreditType getType()
    {
        return type;
    }

    public String getVehicleId()
    {
        return vehicleId;
    }

    public void setAmount(int amount)
    {
        this.amount = amount;
    }

    public void setDealerId(String dealerId)
    {
        this.dealerId = dealerId;
    }

    public void setMonths(int months)
    {
        this.months = months;
    }

    public void setType(CreditType type)
    {
        this.type = type;
    }

    public void setVehicleId(String vehicleId)
    {
        this.vehicleId = vehicleId;
    }
}
