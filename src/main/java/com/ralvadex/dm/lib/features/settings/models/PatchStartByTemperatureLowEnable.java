/*
 * Patch body that only turns the low-temperature trigger of start-by-temperature on or off.
 * getBody produces an object under startByTemperature whose only field is lowTemperatureEnabled.
 */
package com.ralvadex.dm.lib.features.settings.models;

import com.google.gson.annotations.SerializedName;

public class PatchStartByTemperatureLowEnable extends PatchSetting {

    /**
     * Shares the startByTemperature key with the other temperature patches; the inner object
     * decides the field sent.
     */
    @SerializedName("startByTemperature")
    private PatchStartByTemperatureLowPart startByTemperatureLowPart;

    public PatchStartByTemperatureLowEnable(PatchStartByTemperatureLowPart startByTemperatureLowPart) {
        this.startByTemperatureLowPart = startByTemperatureLowPart;
    }

    public PatchStartByTemperatureLowPart getStartByTemperatureLowPart() {
        return startByTemperatureLowPart;
    }

    public void setStartByTemperatureLowPart(PatchStartByTemperatureLowPart startByTemperatureLowPart) {
        this.startByTemperatureLowPart = startByTemperatureLowPart;
    }

    /**
     * The inner object written under startByTemperature, carrying only the low flag.
     */
    public static class PatchStartByTemperatureLowPart {

        /**
         * A primitive boolean, so it is always written; with false the body is
         * {"startByTemperature":{"lowTemperatureEnabled":false}}.
         */
        @SerializedName("lowTemperatureEnabled")
        private boolean lowTemperatureEnabled;

        public PatchStartByTemperatureLowPart(boolean lowTemperatureEnabled) {
            this.lowTemperatureEnabled = lowTemperatureEnabled;
        }

        public boolean isLowTemperatureEnabled() {
            return lowTemperatureEnabled;
        }

        public void setLowTemperatureEnabled(boolean lowTemperatureEnabled) {
            this.lowTemperatureEnabled = lowTemperatureEnabled;
        }
    }
}
