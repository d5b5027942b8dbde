/*
 * Envelope holding a single ApiError under the field name error.
 */
package com.ralvadex.dm.lib.features.auth.data.remote.response;

public class ErrorResponse {
    public final ApiError error;

    public ErrorResponse(ApiError error) {
        this.error = error;
    }
}
