/*
 * Gson body for rating an employee; rating is written under "rating" and message under "message".
 */
package com.ralvadex.dm.lib.features.employees.data.models;

import com.google.gson.annotations.SerializedName;

/**
 * A rating the user gives an employee: the score and an optional comment, sent as the request body.
 */
public class EmployeeRate {

    @SerializedName("message")
    private String message;

    /**
     * An int, so a rate never set is sent as 0.
     */
    @SerializedName("rating")
    private int rating;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }
}
