/*
 * Patch body that only sets the low-temperature threshold of start-by-temperature. getBody
 * produces an object under startByTemperature whose only field is lowTemperatureValue.
 */
package com.ralvadex.dm.lib.features.settings.models;

import com.google.gson.annotations.SerializedName;

public class PatchStartByTemperatureLowValue extends PatchSetting {

    /**
     * Shares the startByTemperature key with the other temperature patches; only the inner field
     * differs.
     */
    @SerializedName("startByTemperature")
    private PatchStartByTemperatureLowPart startByTemperatureLowPart;

    public PatchStartByTemperatureLowValue(PatchStartByTemperatureLowPart startByTemperatureLowPart) {
        this.startByTemperatureLowPart = startByTemperatureLowPart;
    }

    public PatchStartByTemperatureLowPart getStartByTemperatureLowPart() {
        return startByTemperatureLowPart;
    }

    public void setStartByTemperatureLowPart(PatchStartByTemperatureLowPart startByTemperatureLowPart) {
        this.startByTemperatureLowPart = startByTemperatureLowPart;
    }

    /**
     * The inner object written under startByTemperature, carrying only the low threshold.
     */
    public static class PatchStartByTemperatureLowPart {

        /**
         * A primitive int, so it is always written, including negatives and 0; with -10 the body
         * is {"startByTemperature":{"lowTemperatureValue":-10}}.
         */
        @SerializedName("lowTemperatureValue")
        private int lowTemperatureValue;

        public PatchStartByTemperatureLowPart(int lowTemperatureValue) {
            this.lowTemperatureValue = lowTemperatureValue;
        }

        public int getLowTemperatureValue() {
            return lowTemperatureValue;
        }

        public void setLowTemperatureValue(int lowTemperatureValue) {
            this.lowTemperatureValue = lowTemperatureValue;
        }
    }
}
