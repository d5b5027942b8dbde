/*
 * Dealer filter section of a search request, serialized by Gson under the keys shown. Every field
 * is null after the no-arg constructor and is set through plain setters.
 */
package com.ralvadex.dm.lib.features.search.model;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * This object represents a filtering for searching dealers.
 */
public class SearchInfoDealers extends ModelAbstract implements Serializable {

    /**
     * A boxed Boolean allows a third, null state besides true and false. isSales() can therefore
     * return null, and unboxing it directly in a condition throws NullPointerException.
     */
    @SerializedName("isSales")
    private Boolean isSales;
    @SerializedName("isService")
    private Boolean isService;
    /**
     * The Java names differ from the JSON keys: servicesIds maps to "services", and brandsIds
     * below maps to "brands".
     */
    @SerializedName("services")
    private List<String> servicesIds;
    @SerializedName("brands")
    private List<String> brandsIds;
    @SerializedName("nationalSalesCompanyId")
    private String nationalSalesCompanyId;

    public SearchInfoDealers() {
    }

    public List<String> getBrandsIds() {
        return brandsIds;
    }

    public String getNationalSalesCompanyId() {
        return nationalSalesCompanyId;
    }

    public List<String> getServicesIds() {
        return servicesIds;
    }

    public Boolean isSales() {
        return isSales;
    }

    public Boolean isService() {
        return isService;
    }

    public void setBrandsIds(final List<String> brandsIds) {
        this.brandsIds = brandsIds;
    }

    public void setNationalSalesCompanyId(final String nationalSalesCompanyId) {
        this.nationalSalesCompanyId = nationalSalesCompanyId;
    }

    public void setSales(final Boolean sales) {
        isSales = sales;
    }

    public void setService(final Boolean service) {
        isService = service;
    }

    public void setServicesIds(final List<String> servicesIds) {
        this.servicesIds = servicesIds;
    }
}
