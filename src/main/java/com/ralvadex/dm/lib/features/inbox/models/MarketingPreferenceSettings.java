/*
 * Pairs one marketing preference type with its on or off flag, and serves as the map value inside
 * SettingResponse.
 */
package com.ralvadex.dm.lib.features.inbox.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

public class MarketingPreferenceSettings extends ModelAbstract {

    /**
     * SettingResponse keys its map by this value, so changing it through setName leaves any
     * existing map key unchanged.
     */
    @SerializedName("name")
    private MarketingPreferenceType name;

    @SerializedName("value")
    private boolean value;

    /**
     * Gson can fill fields without calling this constructor, so parsing does not depend on it.
     */
    public MarketingPreferenceSettings(MarketingPreferenceType name, boolean value) {
        this.name = name;
        this.value = value;
    }

    public MarketingPreferenceType getName() {
        return name;
    }

    public boolean isValue() {
        return value;
    }

    public void setName(MarketingPreferenceType name) {
        this.name = name;
    }

    public void setValue(boolean value) {
        this.value = value;
    }
}
