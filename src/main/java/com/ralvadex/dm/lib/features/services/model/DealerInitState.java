/*
 * A mutable holder for a dealer id and a flag saying whether that dealer is preselected; they
 * default to null and false until set.
 */
package com.ralvadex.dm.lib.features.services.model;

public class DealerInitState {

    public String getDealerId() {
        return dealerId;
    }

    public boolean isPreselected() {
        return isPreselected;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }

    public void setPreselected(boolean preselected) {
        isPreselected = preselected;
    }

    private String dealerId;

    private boolean isPreselected;
}
