/*
 * Wraps an ApiError in a checked exception so error handlers can read its code and lock details.
 */
package com.ralvadex.dm.lib.features.auth.data.remote.exception;

import com.ralvadex.dm.lib.features.auth.data.remote.response.ApiError;

public class ApiResponseException extends Exception {

    public final ApiError error;

    public ApiResponseException(ApiError error) {
        this.error = error;
    }

    @Override
    public String toString() {
        return "ApiError " + error;
    }
}
