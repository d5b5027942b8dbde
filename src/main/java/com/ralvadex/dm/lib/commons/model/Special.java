/*
 * Gson model of a special deal that adds dealer call contacts, request info and a wide-screen
 * actions ratio to the inherited feed item fields, and derives a list of dealer ids from the
 * contacts.
 */
package com.ralvadex.dm.lib.commons.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class Special extends SpecialFeedItem implements Serializable {

    @SerializedName("RatioActionsWideScreen")
    public double RatioActionsWideScreen = 0.0;

    @SerializedName("callContacts")
    public List<DealerContact> callContacts;

    @SerializedName("requestInfo")
    private DealRequestInfo requestInfo;

    public List<DealerContact> getContacts() {
        return callContacts;
    }

    /**
     * Returns a new list of each contact's dealerId in contact order, keeping duplicates and
     * nulls; a null or empty contact list gives an empty list, never null.
     */
    public List<String> getDealersIds() {
        List<String> ids = new ArrayList<>();

        if (getContacts() != null && !getContacts().isEmpty()) {
            for (DealerContact dealerContact : getContacts()) {
                ids.add(dealerContact.dealerId);
            }
        }

        return ids;
    }

    public DealRequestInfo getRequestInfo() {
        return requestInfo;
    }

    public void setRequestInfo(DealRequestInfo requestInfo) {
        this.requestInfo = requestInfo;
    }
}
