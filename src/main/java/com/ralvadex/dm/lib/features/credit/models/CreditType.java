/*
 * Credit kinds, which Gson reads and writes as the digit strings "0" to "3".
 */
package com.ralvadex.dm.lib.features.credit.models;

import com.google.gson.annotations.SerializedName;

public enum CreditType
{
    @SerializedName("0")
    None,

    @SerializedName("1")
    Leasing,
    @SerializedName("2")
    Credit,
    @SerializedName("3")
    Operative
}
