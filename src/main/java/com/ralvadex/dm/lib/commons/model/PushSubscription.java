/*
 * Serializable push token registration: the constructor sets the bundle id and the token, which
 * map to the keys bundleId and token. platform is 2 for every instance unless it is reassigned.
 */
package com.ralvadex.dm.lib.commons.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PushSubscription implements Serializable {

    @SerializedName("bundleId")
    public String BundleId;

    @SerializedName("token")
    public String Token;

    @SerializedName("platform")
    public int platform = 2;

    public PushSubscription(String id, String token) {
        this.BundleId = id;
        this.Token = token;
    }

}
