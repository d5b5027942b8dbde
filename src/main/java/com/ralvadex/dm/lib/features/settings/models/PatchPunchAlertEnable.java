/*
 * Patch body that changes only whether the punch alert is on: getBody produces an object under
 * punchAlert whose only field is enabled.
 */
package com.ralvadex.dm.lib.features.settings.models;

import com.google.gson.annotations.SerializedName;

public class PatchPunchAlertEnable extends PatchSetting {

    /**
     * Uses the same punchAlert key as the level patch; the two bodies differ only in the inner
     * field.
     */
    @SerializedName("punchAlert")
    private PunchAlertPart punchAlert;

    public PatchPunchAlertEnable(PunchAlertPart punchAlert) {
        this.punchAlert = punchAlert;
    }

    public PunchAlertPart getPunchAlert() {
        return punchAlert;
    }

    public void setPunchAlert(PunchAlertPart punchAlert) {
        this.punchAlert = punchAlert;
    }

    /**
     * The inner object written under punchAlert; its only serialized field is enabled.
     */
    public static class PunchAlertPart {

        /**
         * A primitive, so it is always written: false is sent as false, never left out.
         */
        @SerializedName("enabled")
        private boolean enabled;

        public PunchAlertPart(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
