/*
 * News section of a search request with a single company id field, which is null after
 * construction and mapped by Gson to the key of the same name.
 */
package com.ralvadex.dm.lib.features.search.model;

import com.google.gson.annotations.SerializedName;

public class SearchInfoNews {
    @SerializedName("nationalSalesCompanyId")
    private String nationalSalesCompanyId;

    public SearchInfoNews() {
    }

    public String getNationalSalesCompanyId() {
        return nationalSalesCompanyId;
    }

    public void setNationalSalesCompanyId(final String nationalSalesCompanyId) {
        this.nationalSalesCompanyId = nationalSalesCompanyId;
    }
}
