/*
 * Carries driving statistics (event counts and their maximums, durations, mileage, score, previous
 * score and rank) as a Gson-mapped model, and serves as the base for period-specific statistics
 * such as the weekly ones. All fields except motivationalMessage are protected, so subclasses can
 * read them directly. The getters and setters do no checking. toString renders the whole object as
 * JSON with a new Gson instance, which serializes the runtime class, so subclass fields are
 * included as well.
 */
package com.ralvadex.dm.lib.features.rcc.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import org.threeten.bp.Duration;

public class StatisticsBase extends ModelAbstract {

    @SerializedName("accelerationCount")
    protected int accelerationCount;
    @SerializedName("accelerationCountMax")
    protected int accelerationCountMax;
    /**
     * The JSON key is decelerationCount, while the field and its accessors are spelled
     * deccelerationCount. Renaming the field keeps the key, but editing the annotation changes the
     * wire format.
     */
    @SerializedName("decelerationCount")
    protected int deccelerationCount;
    @SerializedName("decelerationCountMax")
    protected int decelerationCountMax;
    @SerializedName("drivingTimeSeconds")
    protected Duration drivingTime;
    @SerializedName("mileage")
    protected int mileage;
    /**
     * This field is private, unlike the others, so subclasses reach it only through its getter and
     * setter.
     */
    @SerializedName("motivationalMessage")
    private MotivationalMessage motivationalMessage;
    @SerializedName("pips")
    protected int pips;
    /**
     * This is a boxed Double, so it stays null when the key is absent, whereas score is a
     * primitive that defaults to 0. Callers must check for null before unboxing it.
     */
    @SerializedName("previousPeriodScore")
    protected Double previousPeriodScore;
    @SerializedName("rank")
    protected Rank rank;
    @SerializedName("score")
    protected double score;
    @SerializedName("speedingTimeSeconds")
    protected Duration speedingTime;
    @SerializedName("speedingTimeMaxSeconds")
    protected Duration speedingTimeMax;

    public int getAccelerationCount() {
        return accelerationCount;
    }

    public int getAccelerationCountMax() {
        return accelerationCountMax;
    }

    public int getDeccelerationCount() {
        return deccelerationCount;
    }

    public int getDecelerationCountMax() {
        return decelerationCountMax;
    }

    public Duration getDrivingTime() {
        return drivingTime;
    }

    public int getMileage() {
        return mileage;
    }

    public MotivationalMessage getMotivationalMessage() {
        return motivationalMessage;
    }

    public int getPips() {
        return pips;
    }

    public Double getPreviousPeriodScore() {
        return previousPeriodScore;
    }

    public Rank getRank() {
        return rank;
    }

    public double getScore() {
        return score;
    }

    public Duration getSpeedingTime() {
        return speedingTime;
    }

    public Duration getSpeedingTimeMax() {
        return speedingTimeMax;
    }

    public void setAccelerationCount(int accelerationCount) {
        this.accelerationCount = accelerationCount;
    }

    public void setAccelerationCountMax(int accelerationCountMax) {
        this.accelerationCountMax = accelerationCountMax;
    }

    public void setDeccelerationCount(int deccelerationCount) {
        this.deccelerationCount = deccelerationCount;
    }

    public void setDecelerationCountMax(int decelerationCountMax) {
        this.decelerationCountMax = decelerationCountMax;
    }

    public void setDrivingTime(Duration drivingTime) {
        this.drivingTime = drivingTime;
    }

    public void setMileage(int mileage) {
        this.mileage = mileage;
    }

    public void setMotivationalMessage(MotivationalMessage motivationalMessage) {
        this.motivationalMessage = motivationalMessage;
    }

    public void setPips(int pips) {
        this.pips = pips;
    }

    public void setPreviousPeriodScore(Double previousPeriodScore) {
        this.previousPeriodScore = previousPeriodScore;
    }

    public void setRank(Rank rank) {
        this.rank = rank;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setSpeedingTime(Duration speedingTime) {
        this.speedingTime = speedingTime;
    }

    public void setSpeedingTimeMax(Duration speedingTimeMax) {
        this.speedingTimeMax = speedingTimeMax;
    }

    @Override
    public String toString() {
        // Builds a new Gson on every call. With the default Gson setup, null fields are left out
        // of the output.
        return new Gson().toJson(this);
    }
}
