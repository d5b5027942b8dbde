/*
 * Holds a special offer as Gson reads it. Unlike NewsSearchItem it has a description and no like
 * data, and only the title can be changed after parsing.
 */
package com.ralvadex.dm.lib.features.news.model;

import com.ralvadex.dm.lib.commons.model.CommonSearchItem;
import com.ralvadex.dm.lib.commons.model.ImageInfo;
import com.google.gson.annotations.SerializedName;

import org.threeten.bp.ZonedDateTime;

/**
 * A special offer in the feed or in search results.
 */
public class SpecialDealSearchItem extends CommonSearchItem {

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("date")
    private ZonedDateTime date;

    @SerializedName("thumbnail")
    private ImageInfo thumbnail;

    /**
     * Defaults to true when the key is missing, because Gson builds the object through the
     * implicit no-argument constructor, which keeps this initializer.
     */
    @SerializedName("isTitleVisibleInFeed")
    private boolean titleVisibleInFeed = true;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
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
}
