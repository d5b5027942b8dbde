package com.ralvadex.dm.lib.features.news.model;

import com.google.gson.annotations.SerializedName;

/**
 * A news article that is a video; told apart from other news by a non-empty videoUrl.
 */
public class VideoNewsSearchItem extends NewsSearchItem {

    @SerializedName("videoUrl")
    private String videoUrl;

    public String getVideoUrl() {
        return videoUrl;
    }
}
