/*
 * Credit-specific details added to a dealer service record: amount, term in months, brand and
 * catalog vehicle.
 */
package com.ralvadex.dm.lib.features.credit.models;

import com.ralvadex.dm.lib.features.cars.model.Brand;
import com.ralvadex.dm.lib.features.cars.model.CatalogVehicle;
import com.ralvadex.dm.lib.features.services.model.DealerServiceRecord;

public class CreditServiceRecord extends DealerServiceRecord
{
    /**
     * Integer rather than int, so the amount and months can be null when not set.
     */
    private Integer amount;
    private Brand brand;
    private CatalogVehicle catalogVehicle;
    private Integer months;

    public Integer getAmount()
    {
        return amount;
    }

    public Brand getBrand()
    {
        return brand;
    }

    public CatalogVehicle getCatalogVehicle()
    {
        return catalogVehicle;
    }

    public Integer getMonths()
    {
        return months;
    }

    public void setAmount(Integer amount)
    {
        this.amount = amount;
    }

    public void setBrand(Brand brand)
    {
        this.brand = brand;
    }

    public void setCatalogVehicle(CatalogVehicle catalogVehicle)
    {
        this.catalogVehicle = catalogVehicle;
    }

    public void setMonths(Integer months)
    {
        this.months = months;
    }
}
