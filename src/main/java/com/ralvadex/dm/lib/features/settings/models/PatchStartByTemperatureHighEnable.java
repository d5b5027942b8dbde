/*
 * Patch body that only turns the high-temperature trigger of start-by-temperature on or off.
 * getBody produces an object under startByTemperature whose only field is highTemperatureEnabled.
 */
package com.ralvadex.dm.lib.features.settings.models;

import com.google.gson.annotations.SerializedName;

public class PatchStartByTemperatureHighEnable extends PatchSetting {

    /**
     * The key startByTemperature is shared by all four temperature patches; the inner object
     * decides which single field is sent.
     */
    @SerializedName("startByTemperature")
    private PatchStartByTemperatureHighPart startByTemperatureHighPart;

    public PatchStartByTemperatureHighEnable(PatchStartByTemperatureHighPart startByTemperatureHighPart) {
        this.startByTemperatureHighPart = startByTemperatureHighPart;
    }

    public PatchStartByTemperatureHighPart getStartByTemperatureHighPart() {
        return startByTemperatureHighPart;
    }

    public void setStartByTemperatureHighPart(PatchStartByTemperatureHighPart startByTemperatureHighPart) {
        this.startByTemperatureHighPart = startByTemperatureHighPart;
    }

    /**
     * The inner object written under startByTemperature, carrying only the high flag.
     */
    public static class PatchStartByTemperatureHighPart {

        /**
         * A primitive boolean, so false is always written rather than omitted; with true the body
         * is {"startByTemperature":{"highTemperatureEnabled":true}}.
         */
        @SerializedName("highTemperatureEnabled")
        private boolean highTemperatureEnabled;

        public PatchStartByTemperatureHighPart(boolean highTemperatureEnabled) {
            this.highTemperatureEnabled = highTemperatureEnabled;
        }

        public boolean isHighTemperatureEnabled() {
            return highTemperatureEnabled;
        }

        public void setHighTemperatureEnabled(boolean highTemperatureEnabled) {
            this.highTemperatureEnabled = highTemperatureEnabled;
        }
    }
}
