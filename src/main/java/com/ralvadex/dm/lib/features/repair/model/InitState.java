/*
 * Adds a mutable description to DealerInitState; RepairServiceActivity sets it together with the
 * dealer id, and it stays null when the screen starts without request info.
 */
package com.ralvadex.dm.lib.features.repair.model;

import com.ralvadex.dm.lib.features.services.model.DealerInitState;

/**
 * Starting state for a new repair request: the dealer from the parent and the description passed
 * in with the screen's request info.
 */
public class InitState extends DealerInitState {
    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
