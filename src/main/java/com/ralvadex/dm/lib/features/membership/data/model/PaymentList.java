/*
 * Gson wrapper of the payments answer.
 */
package com.ralvadex.dm.lib.features.membership.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Payments of a vehicle matching the query.
 */
public class PaymentList {

    /**
     * Null if the key is missing.
     */
    @SerializedName("items")
    private List<Payment> items;

    public List<Payment> getItems() {
        return items;
    }
}
