/*
 * Patch body that changes only the punch-alert level: getBody produces an object under punchAlert
 * whose only field is level, typed by the enum nested in the punch-alert settings.
 */
package com.ralvadex.dm.lib.features.settings.models;

import com.ralvadex.dm.lib.features.rcc.models.PunchAlertSettings;
import com.google.gson.annotations.SerializedName;

public class PatchPunchAlertValue extends PatchSetting {

    /**
     * Same punchAlert key as the enable patch; this body carries the level field instead of
     * enabled.
     */
    @SerializedName("punchAlert")
    private PunchAlertPart punchAlert;

    public PatchPunchAlertValue(PunchAlertPart punchAlert) {
        this.punchAlert = punchAlert;
    }

    public PunchAlertPart getPunchAlert() {
        return punchAlert;
    }

    public void setPunchAlert(PunchAlertPart punchAlert) {
        this.punchAlert = punchAlert;
    }

    /**
     * The inner object written under punchAlert; its only field is level.
     */
    public static class PunchAlertPart {

        /**
         * An enum reference, so a null level is left out by a default Gson, leaving an empty
         * punchAlert object; a set level is written as the name Gson gives that constant.
         */
        @SerializedName("level")
        private PunchAlertSettings.PunchLevel level;

        public PunchAlertPart(PunchAlertSettings.PunchLevel level) {
            this.level = level;
        }

        public PunchAlertSettings.PunchLevel getLevel() {
            return level;
        }

        public void setLevel(PunchAlertSettings.PunchLevel level) {
            this.level = level;
        }
    }
}
