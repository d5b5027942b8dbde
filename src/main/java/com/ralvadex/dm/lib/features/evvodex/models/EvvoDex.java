/*
 * Describes one assistance contact entry read by Gson: an int order type, a PHONE or EMAIL type,
 * display text, a value, a sort order and optional dealer info. The two nested enums give each
 * constant a fixed integer code returned by getValue.
 */
package com.ralvadex.dm.lib.features.evvodex.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EvvoDex extends ModelAbstract implements Serializable {
    @SerializedName("id")
    public String id;
    @SerializedName("orderType")
    public int orderType;
    @SerializedName("type")
    public RoadAssistanceType type;
    @SerializedName("title")
    public String title;
    @SerializedName("description")
    public String description;
    @SerializedName("value")
    public String value;
    /**
     * This JSON key is capitalised, unlike the others, so the payload must send "Order" for this
     * field to be filled.
     */
    @SerializedName("Order")
    public int order;
    @SerializedName("dealerInfo")
    public DealerInfoAssist dealerInfo;

    public enum RoadAssistanceOrderType {
        OTHER(0),
        EMERGENCY(1),
        FAVORITEDEALER(2);

        private int intValue;

        RoadAssistanceOrderType(final int value) {
            intValue = value;
        }

        public int getValue() {
            return intValue;
        }
    }

    public enum RoadAssistanceType {
        PHONE(0),
        EMAIL(1);

        private int intValue;

        RoadAssistanceType(final int value) {
            intValue = value;
        }

        public int getValue() {
            return intValue;
        }
    }
}
