/*
 * Gson model of one health indicator with a title, a display value and a severity. All three are
 * plain strings or an enum with getters and setters, so they can also be filled by hand.
 */
package com.ralvadex.dm.lib.features.health.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One measured indicator of a health category (for example a level or a voltage) as deserialized
 * by Gson. Serializable so it can travel inside a serialized category.
 */
public class Indicator extends ModelAbstract implements Serializable {

    @SerializedName("title")
    private String title;

    /**
     * Read from the JSON key "value" but named indicatorValue on the Java side.
     */
    @SerializedName("value")
    private String indicatorValue;

    /**
     * Left null when the key is missing or holds a name that matches no Severity constant.
     */
    @SerializedName("severity")
    private Severity severity;

    public Indicator() {
    }

    public String getTitle() {
        return title;
    }

    public String getIndicatorValue() {
        return indicatorValue;
    }

    public Severity getSeverity() {
        return severity;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIndicatorValue(String indicatorValue) {
        this.indicatorValue = indicatorValue;
    }

    public void setSeverity(Severity severity) {
        this.severity = severity;
    }
}
