/*
 * Wraps a list of start schedules for JSON exchange and copies each incoming schedule, so the
 * stored items are separate objects from the caller's.
 */
package com.ralvadex.dm.lib.features.rcc.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class StartByScheduleSettings extends ModelAbstract {

    @SerializedName("items")
    private List<StartBySchedule> items = new ArrayList<>();

    public StartByScheduleSettings(List<StartBySchedule> items) {

        for (StartBySchedule s : items) {

            // Because of the clone, later in-place edits such as shift on the caller's schedules
            // leave these items unchanged. A null list or a null element throws
            // NullPointerException.
            this.items.add(s.clone());
        }
    }

    public List<StartBySchedule> getItems() {
        return items;
    }

    /**
     * Stores the given list itself without copying it, unlike the constructor.
     */
    public void setItems(List<StartBySchedule> items) {
        this.items = items;
    }
}
