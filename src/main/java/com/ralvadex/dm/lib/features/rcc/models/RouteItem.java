/*
 * Describes one trip in a device feed. It extends DeviceFeedItem with start and finish locations,
 * distance, average speed, duration, a score and a rank, plus a route id and a current-route flag.
 * Every value comes from JSON through @SerializedName; the class adds no computation.
 */
package com.ralvadex.dm.lib.features.rcc.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.threeten.bp.Duration;

public class RouteItem extends DeviceFeedItem implements Serializable {

    /**
     * The numeric fields and isCurrent are primitives, so absent keys read as 0 or false, and a
     * zero distance or score cannot be told apart from a missing one.
     */
    @SerializedName("averageSpeed")
    private int averageSpeed;
    @SerializedName("distance")
    private int distance;
    @SerializedName("durationSeconds")
    private Duration duration;
    @SerializedName("finish")
    private DeviceLocation finish;
    @SerializedName("isCurrent")
    private boolean isCurrent;
    /**
     * Parsed through Rank's digit names, so a rank of "2" becomes LEVEL2. Score is a separate
     * number, and nothing here keeps the two consistent.
     */
    @SerializedName("rank")
    private Rank rank;
    @SerializedName("routeId")
    private String routeId;
    @SerializedName("score")
    private double score;
    @SerializedName("start")
    private DeviceLocation start;

    public int getAverageSpeed() {
        return averageSpeed;
    }

    public int getDistance() {
        return distance;
    }

    /**
     * Overrides the DeviceFeedItem method, so feed code can read the duration of a route or a
     * parking stop through the base type.
     */
    @Override
    public Duration getDuration() {
        return duration;
    }

    public DeviceLocation getFinish() {
        return finish;
    }

    public Rank getRank() {
        return rank;
    }

    public String getRouteId() {
        return routeId;
    }

    public double getScore() {
        return score;
    }

    public DeviceLocation getStart() {
        return start;
    }

    public boolean isCurrent() {
        return isCurrent;
    }

    public void setAverageSpeed(int averageSpeed) {
        this.averageSpeed = averageSpeed;
    }

    public void setCurrent(boolean current) {
        isCurrent = current;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setDuration(Duration duration) {
        this.duration = duration;
    }

    public void setFinish(DeviceLocation finish) {
        this.finish = finish;
    }

    public void setRank(Rank rank) {
        this.rank = rank;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setStart(DeviceLocation start) {
        this.start = start;
    }
}
