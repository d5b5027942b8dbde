/*
 * Start parameters for a new credit request, adding brand, catalog vehicle and a free-text
 * description to DealerInitState. CreditActivity fills it from intent extras and passes it to
 * initCreator. Each field stays null until it is set.
 */
package com.ralvadex.dm.lib.features.credit.models;

import com.ralvadex.dm.lib.features.services.model.DealerInitState;

public class InitState extends DealerInitState
{
    private String brandId;
    private String catalogVehicleId;
    private String description;

    public String getBrandId()
    {
        return brandId;
    }

    public String getCatalogVehicleId()
    {
        return catalogVehicleId;
    }

    public String getDescription()
    {
        return description;
    }

    public void setBrandId(String brandId)
    {
        this.brandId = brandId;
    }

    public void setCatalogVehicleId(String catalogVehicleId)
    {
        this.catalogVehicleId = catalogVehicleId;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }
}
