/*
 * Holds one full article as Gson parses it. Server keys map through SerializedName onto private
 * fields that are read through getters. comments is transient, so Gson neither reads nor writes
 * it, and it stays null until code sets it.
 */
package com.ralvadex.dm.lib.features.news.model;

import com.ralvadex.dm.lib.commons.model.ImageInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.threeten.bp.ZonedDateTime;

/**
 * A news article with its text. comments is not part of the answer; the repository fills it from
 * the comments request when comments are enabled.
 */
public class News {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("text")
    private String text;

    /**
     * date is a ThreeTen ZonedDateTime, so the Gson instance that parses this class needs a type
     * adapter for it.
     */
    @SerializedName("date")
    private ZonedDateTime date;

    @SerializedName("image")
    private ImageInfo image;

    @SerializedName("providerName")
    private String providerName;

    /**
     * If a key is missing, the count stays 0 and the flags stay false.
     */
    @SerializedName("likesCount")
    private int likesCount;

    @SerializedName("isLikedByCurrentUser")
    private boolean likedByCurrentUser;

    @SerializedName("isCommentsEnabled")
    private boolean commentsEnabled;

    public transient List<NewsComment> comments;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public ZonedDateTime getDate() {
        return date;
    }

    public ImageInfo getImage() {
        return image;
    }

    public String getProviderName() {
        return providerName;
    }

    public int getLikesCount() {
        return likesCount;
    }

    public boolean isLikedByCurrentUser() {
        return likedByCurrentUser;
    }

    public boolean isCommentsEnabled() {
        return commentsEnabled;
    }
}
