/*
 * Gson-mapped wrapper holding the reports found under the items key.
 */
package com.ralvadex.dm.lib.features.health.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HealthReportList extends ModelAbstract {

    @SerializedName("items")
    private List<HealthReport> items;

    /**
     * Stores the given list itself, so later changes to that list show through getItems.
     */
    public HealthReportList(List<HealthReport> items) {
        this.items = items;
    }

    public List<HealthReport> getItems() {
        return items;
    }

    public void setItems(List<HealthReport> items) {
        this.items = items;
    }
}
