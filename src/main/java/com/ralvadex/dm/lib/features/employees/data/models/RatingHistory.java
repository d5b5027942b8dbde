/*
 * Holds one past rating of an employee as Gson reads it: the text under "message", the numeric
 * score, the creation time and the user who rated. Items of this type make up the history list in
 * EmployeeRatingInfo. It also carries a Bitmap that no JSON key names.
 */
package com.ralvadex.dm.lib.features.employees.data.models;

import android.graphics.Bitmap;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.ralvadex.dm.lib.features.profile.model.UserBase;
import com.google.gson.annotations.SerializedName;

import org.threeten.bp.ZonedDateTime;

public class RatingHistory extends ModelAbstract {

    /**
     * The JSON key is "message", while the field and its accessors use the name comment.
     */
    @SerializedName("message")
    private String comment;

    @SerializedName("rating")
    private int rating;

    @SerializedName("created")
    private ZonedDateTime created;

    @SerializedName("user")
    private UserBase user;

    private Bitmap anotherUserProfilePhoto;

    public Bitmap getAnotherUserProfilePhoto() {
        return anotherUserProfilePhoto;
    }

    public String getComment() {
        return comment;
    }

    public ZonedDateTime getCreated() {
        return created;
    }

    public int getRating() {
        return rating;
    }

    public UserBase getUser() {
        return user;
    }

    public void setAnotherUserProfilePhoto(Bitmap anotherUserProfilePhoto) {
        this.anotherUserProfilePhoto = anotherUserProfilePhoto;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCreated(ZonedDateTime created) {
        this.created = created;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setUser(UserBase user) {
        this.user = user;
    }
}
