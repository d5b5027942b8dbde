/*
 * Serializable contact record for a dealer; Gson fills the public field Phone from the lowercase
 * key phone.
 */
package com.ralvadex.dm.lib.commons.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DealerContact implements Serializable {

    @SerializedName("dealerId")
    public String dealerId;

    @SerializedName("dealerName")
    public String dealerName;

    @SerializedName("phone")
    public String Phone;

}
