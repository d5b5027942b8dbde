/*
 * Gson-mapped health check request carrying a request id, the Source that raised it and its
 * Visibility.
 */
package com.ralvadex.dm.lib.features.health.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

public class HealthCheckRequest extends ModelAbstract {

    /**
     * HealthActivity builds its REQUEST state from a REQUEST_ID and REQUEST_SOURCE pair, the same
     * two values this type carries.
     */
    @SerializedName("requestId")
    private String requestId;

    @SerializedName("source")
    private Source source;

    @SerializedName("visibility")
    private Visibility visibility;

    public String getRequestId() {
        return requestId;
    }

    public Source getSource() {
        return source;
    }

    public Visibility getVisibility() {
        return visibility;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setSource(Source source) {
        this.source = source;
    }

    public void setVisibility(Visibility visibility) {
        this.visibility = visibility;
    }
}
