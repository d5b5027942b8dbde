/*
 * Holds one health-check settings object, taken from the health feature, as a patch body; the
 * inherited getBody serializes it under the key healthCheck.
 */
package com.ralvadex.dm.lib.features.settings.models;

import com.ralvadex.dm.lib.features.health.models.HealthCheckSettings;
import com.google.gson.annotations.SerializedName;

public class PatchHealthCheck extends PatchSetting {

    /**
     * The key comes from the annotation; a default Gson drops this field when it is null.
     */
    @SerializedName("healthCheck")
    private HealthCheckSettings healthCheck;

    public PatchHealthCheck(HealthCheckSettings healthCheck) {
        this.healthCheck = healthCheck;
    }

    public HealthCheckSettings getHealthCheck() {
        return healthCheck;
    }

    public void setHealthCheck(HealthCheckSettings healthCheck) {
        this.healthCheck = healthCheck;
    }
}
