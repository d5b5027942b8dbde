/*
 * Two availability states, each read and written by Gson under its own constant name.
 */
package com.ralvadex.dm.lib.features.shop.models;

import com.google.gson.annotations.SerializedName;

public enum StockCarAvailability {
    @SerializedName("Available") Available,
    @SerializedName("AvailableOnBackorder") AvailableOnBackorder;
}
