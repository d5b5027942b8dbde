/*
 * Carries an employee's rating data as Gson reads it from JSON: whether the user may rate, the
 * overall rating, the date of the user's last rating and the list of past ratings under the
 * "history" key. Plain getters and setters read and replace each field in place.
 */
package com.ralvadex.dm.lib.features.employees.data.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.threeten.bp.ZonedDateTime;

public class EmployeeRatingInfo {
    @SerializedName("canRate")
    private boolean canRate;
    @SerializedName("history")
    private List<RatingHistory> ratingsHistory;
    /**
     * Held as the date type q; Gson needs a registered adapter for ZonedDateTime to fill this field from JSON.
     */
    @SerializedName("lastUserRateDate")
    private ZonedDateTime lastUserRateDate;
    /**
     * Primitive int, so a missing "rating" key leaves 0; likewise a missing "canRate" leaves
     * false.
     */
    @SerializedName("rating")
    private int rating;

    /**
     * Returns the list parsed from the "history" key, whose RatingHistory items hold both the text
     * and the score of each past rating.
     */
    public List<RatingHistory> getComments() {
        return ratingsHistory;
    }

    public ZonedDateTime getLastUserRateDate() {
        return lastUserRateDate;
    }

    public int getRating() {
        return rating;
    }

    public boolean isCanRate() {
        return canRate;
    }

    public void setCanRate(boolean canRate) {
        this.canRate = canRate;
    }

    public void setComments(List<RatingHistory> ratingsHistory) {
        this.ratingsHistory = ratingsHistory;
    }

    public void setLastUserRateDate(ZonedDateTime lastUserRateDate) {
        this.lastUserRateDate = lastUserRateDate;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }
}
