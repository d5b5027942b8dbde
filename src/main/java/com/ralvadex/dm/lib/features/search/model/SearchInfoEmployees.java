/*
 * Employee section of a search request; it carries only a national sales company id, sent under
 * the key nationalSalesCompanyId and null until set.
 */
package com.ralvadex.dm.lib.features.search.model;

import com.google.gson.annotations.SerializedName;

public class SearchInfoEmployees {
    @SerializedName("nationalSalesCompanyId")
    private String nationalSalesCompanyId;

    public SearchInfoEmployees() {
    }

    public String getNationalSalesCompanyId() {
        return nationalSalesCompanyId;
    }

    public void setNationalSalesCompanyId(final String nationalSalesCompanyId) {
        this.nationalSalesCompanyId = nationalSalesCompanyId;
    }
}
