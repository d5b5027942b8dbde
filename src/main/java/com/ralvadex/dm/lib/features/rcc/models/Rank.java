/*
 * Maps the wire values "0" to "6" onto rank constants, so a JSON value "3" parses to LEVEL3 and
 * "0" to UNKNOWN.
 */
package com.ralvadex.dm.lib.features.rcc.models;

import com.google.gson.annotations.SerializedName;

public enum Rank {
    @SerializedName("0") UNKNOWN,
    @SerializedName("1") LEVEL1,
    @SerializedName("2") LEVEL2,
    @SerializedName("3") LEVEL3,
    @SerializedName("4") LEVEL4,
    @SerializedName("5") LEVEL5,
    @SerializedName("6") LEVEL6
}
