/*
 * Feed item category. Gson maps "Private" and "Business" to the two constants.
 */
package com.ralvadex.dm.lib.features.rcc.models;

import com.google.gson.annotations.SerializedName;

public enum Category {
    @SerializedName("Private") Private,
    @SerializedName("Business") Business
}
