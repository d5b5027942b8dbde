/*
 * A Special that adds a shared phone number, which Gson reads from the key phoneCommon.
 */
package com.ralvadex.dm.lib.commons.model;

import com.google.gson.annotations.SerializedName;

public class DealerSpecial extends Special {

    private static final long serialVersionUID = 2347173044877217335L;

    @SerializedName("phoneCommon")
    public String commonPhone;

}
