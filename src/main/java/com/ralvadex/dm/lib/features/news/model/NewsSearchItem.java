/*
 * Carries a feed or search article as Gson parses it. The display fields are read-only. The like
 * count and liked flag also have setters, so the client can update them after a like click.
 */
package com.ralvadex.dm.lib.features.news.model;

import com.ralvadex.dm.lib.commons.model.CommonSearchItem;
import com.ralvadex.dm.lib.commons.model.ImageInfo;
import com.google.gson.annotations.SerializedName;

import org.threeten.bp.ZonedDateTime;

/**
 * A news article in the feed or in search results.
 */
public class NewsSearchItem extends CommonSearchItem {

    @SerializedName("title")
    private String title;

    @SerializedName("date")
    private ZonedDateTime date;

    @SerializedName("thumbnail")
    private ImageInfo thumbnail;

    /**
     * Starts as true, so the title is shown when the key is absent. Gson keeps this initializer
     * because it can call the class's implicit no-argument constructor.
     */
    @SerializedName("isTitleVisibleInFeed")
    private boolean titleVisibleInFeed = true;

    @SerializedName("likesCount")
    private int likesCount;

    @SerializedName("isLikedByCurrentUser")
    private boolean likedByCurrentUser;

    @SerializedName("providerId")
    private String providerId;

    /**
     * The like state the user set in the list, while the server value is unchanged; null until
     * the user toggles it.
     */
    public transient Boolean likeChanged;

    public String getTitle() {
        return title;
    }

    public ZonedDateTime getDate() {
        return date;
    }

    public ImageInfo getThumbnail() {
        return thumbnail;
    }

    public boolean isTitleVisibleInFeed() {
        return titleVisibleInFeed;
    }

    public int getLikesCount() {
        return likesCount;
    }

    /**
     * These setters change only this object; nothing here sends the change to the server.
     */
    public void setLikesCount(int likesCount) {
        this.likesCount = likesCount;
    }

    public boolean isLikedByCurrentUser() {
        return likedByCurrentUser;
    }

    public void setLikedByCurrentUser(boolean likedByCurrentUser) {
        this.likedByCurrentUser = likedByCurrentUser;
    }

    public String getProviderId() {
        return providerId;
    }
}
