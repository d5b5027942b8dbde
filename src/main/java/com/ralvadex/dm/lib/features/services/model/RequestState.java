/*
 * The request states. Gson maps "0" to "4" onto PENDING through ACCEPTED_WITH_CHANGES; UNKNOWN and
 * NEW carry no serialized name.
 */
package com.ralvadex.dm.lib.features.services.model;

import com.google.gson.annotations.SerializedName;

public enum RequestState
{
    UNKNOWN,
    NEW,
    @SerializedName("0") PENDING,
    @SerializedName("1") ACCEPTED,
    @SerializedName("2") DONE,
    @SerializedName("3") CANCELLED,
    @SerializedName("4") ACCEPTED_WITH_CHANGES;

    /**
     * Integer codes 0 to 4 match the serialized names, -1 gives NEW and -2 gives UNKNOWN. Any
     * other value, such as 7, also gives UNKNOWN.
     */
    static public RequestState getState(final int state) {
        RequestState s = UNKNOWN;
        switch (state) {
            case -2:  s = UNKNOWN; break;
            case -1:  s = NEW; break;
            case 1:  s = ACCEPTED; break;
            case 2:  s = DONE; break;
            case 3:  s = CANCELLED; break;
            case 0:  s = PENDING; break;
            case 4:  s = ACCEPTED_WITH_CHANGES; break;
            default:  s = UNKNOWN;
        }
        return s;
    }
}
