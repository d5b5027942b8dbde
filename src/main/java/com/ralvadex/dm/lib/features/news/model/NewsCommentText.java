/*
 * Gson serializes this object as a single text key. The value is set only by the constructor,
 * since the class has no setter.
 */
package com.ralvadex.dm.lib.features.news.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the request that adds a comment to a news article.
 */
public class NewsCommentText {

    @SerializedName("text")
    private String text;

    public NewsCommentText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
