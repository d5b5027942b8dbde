/*
 * Patch body that only sets the high-temperature threshold of start-by-temperature. getBody
 * produces an object under startByTemperature whose only field is highTemperatureValue.
 */
package com.ralvadex.dm.lib.features.settings.models;

import com.google.gson.annotations.SerializedName;

public class PatchStartByTemperatureHighValue extends PatchSetting {

    /**
     * Shares the startByTemperature key with the other temperature patches; only the inner field
     * differs.
     */
    @SerializedName("startByTemperature")
    private PatchStartByTemperatureHighPart startByTemperatureHighPart;

    public PatchStartByTemperatureHighValue(PatchStartByTemperatureHighPart startByTemperatureHighPart) {
        this.startByTemperatureHighPart = startByTemperatureHighPart;
    }

    public PatchStartByTemperatureHighPart getStartByTemperatureHighPart() {
        return startByTemperatureHighPart;
    }

    public void setStartByTemperatureHighPart(PatchStartByTemperatureHighPart startByTemperatureHighPart) {
        this.startByTemperatureHighPart = startByTemperatureHighPart;
    }

    /**
     * The inner object written under startByTemperature, carrying only the high threshold.
     */
    public static class PatchStartByTemperatureHighPart {

        /**
         * A primitive int, so it is always written, including 0; with 30 the body is
         * {"startByTemperature":{"highTemperatureValue":30}}.
         */
        @SerializedName("highTemperatureValue")
        private int highTemperatureValue;

        public PatchStartByTemperatureHighPart(int highTemperatureValue) {
            this.highTemperatureValue = highTemperatureValue;
        }

        public int getHighTemperatureValue() {
            return highTemperatureValue;
        }

        public void setHighTemperatureValue(int highTemperatureValue) {
            this.highTemperatureValue = highTemperatureValue;
        }
    }
}
