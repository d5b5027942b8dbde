/*
 * Names dealer detail fields that a search can list; Gson writes and reads each constant as its
 * numeric string, "1" to "7", not as its name.
 */
package com.ralvadex.dm.lib.features.dealers.models;

import com.google.gson.annotations.SerializedName;

public enum DealerFieldType {
    @SerializedName("1")
    Brands,
    @SerializedName("2")
    Activities,
    @SerializedName("3")
    ServiceDays,
    @SerializedName("4")
    WorkDays,
    @SerializedName("5")
    SpecialCount,
    @SerializedName("6")
    Photos,
    @SerializedName("7")
    ServiceMenCount
}
