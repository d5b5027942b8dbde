package com.ralvadex.dm.lib.features.news.model;

import com.google.gson.annotations.SerializedName;

/**
 * A news article that is a video, with its text; told apart from other news by a non-empty
 * videoUrl.
 */
public class VideoNewsSearchItem extends NewsSearchItem {

    @SerializedName("videoUrl")
    private String videoUrl;

    @SerializedName("content")
    private String content;

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * Text shown under the video.
     */
    public String getContent() {
        return content;
    }
}
