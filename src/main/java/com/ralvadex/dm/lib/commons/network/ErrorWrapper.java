/*
 * Gson envelope whose payload is read from either the "error" or the "Error" key.
 */
package com.ralvadex.dm.lib.commons.network;

import com.google.gson.annotations.SerializedName;

public class ErrorWrapper<T> {

    @SerializedName(alternate = "Error", value = "error")
    private T error;

    public T getError() {
        return error;
    }

}
