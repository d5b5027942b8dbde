package com.ralvadex.dm.lib.features.rcc.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.threeten.bp.f_2;

/**
 * The alternates let both casing styles parse, e.g. {"Date":…, "Value":…} and {"date":…,
 * "score":…}.
 */
public class ScoreChartValue extends ModelAbstract implements Serializable {

    @SerializedName(value = "date", alternate = {"Date"})
    private f_2 date;
    @SerializedName(value = "score", alternate = {"Value", "value"})
    private float value;

    public ScoreChartValue() {
    }

    public ScoreChartValue(f_2 date, float value) {
        this.date = date;
        this.value = value;
    }

    public f_2 getDate() {
        return date;
    }

    public float getValue() {
        return value;
    }

    public void setDate(f_2 date) {
        this.date = date;
    }

    /**
     * Accepts only an int, so a fractional score set through here loses its fraction even though
     * the field is a float.
     */
    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "DateValuePair{value=" + value + ", date=" + date + '}';
    }
}
