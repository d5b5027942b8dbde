/*
 * Gson model of a plan price.
 */
package com.ralvadex.dm.lib.features.membership.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Price of a membership plan in the given currency.
 */
public class Price {

    /**
     * Kept as a double, so the amount is not rounded to the currency's minor unit.
     */
    @SerializedName("amount")
    private double amount;

    @SerializedName("currency")
    private String currency;

    public double getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }
}
