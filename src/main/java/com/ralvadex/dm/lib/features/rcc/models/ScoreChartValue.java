/*
 * Holds one point of a score chart: a date and a float value. Gson accepts several key spellings
 * on input. Points can also be built directly through the two-argument constructor.
 */
package com.ralvadex.dm.lib.features.rcc.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.threeten.bp.LocalDateTime;

public class ScoreChartValue extends ModelAbstract implements Serializable {

    /**
     * On input Gson accepts date or Date, and score, Value or value; on output it writes only date
     * and score.
     */
    @SerializedName(value = "date", alternate = {"Date"})
    private LocalDateTime date;
    @SerializedName(value = "score", alternate = {"Value", "value"})
    private float value;

    public ScoreChartValue() {
    }

    public ScoreChartValue(LocalDateTime date, float value) {
        this.date = date;
        this.value = value;
    }

    public LocalDateTime getDate() {
        return date;
    }

    public float getValue() {
        return value;
    }

    public void setDate(LocalDateTime date) {
        this.date = date;
    }

    /**
     * Takes an int, which widens to float, so a fractional value can only be set through the
     * constructor.
     */
    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "DateValuePair{value=" + value + ", date=" + date + '}';
    }
}
