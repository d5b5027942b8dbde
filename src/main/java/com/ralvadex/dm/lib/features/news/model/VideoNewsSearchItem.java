/*
 * Extends the news item with a video URL and content text. It passes the list's setActive and
 * deactivate calls on to an optional PlayCallback and does nothing when none is set.
 * getVisibilityPercents measures how much of the view is on screen, so the list can compare items.
 */
package com.ralvadex.dm.lib.features.news.model;

import android.view.View;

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

    /** Plays and pauses the item's player as the item gains or loses focus in the list. */
    private transient PlayCallback playCallback;

    public interface PlayCallback {
        void setActive(View view, int position);

        void deactivate(View view, int position);
    }

    public void setPlayCallback(PlayCallback playCallback) {
        this.playCallback = playCallback;
    }

    @Override
    public void setActive(View view, int percents) {
        if (playCallback != null) {
            playCallback.setActive(view, percents);
        }
    }

    @Override
    public void deactivate(View view, int percents) {
        if (playCallback != null) {
            playCallback.deactivate(view, percents);
        }
    }

    /**
     * How much of the item's view is on screen, in percent of its height; the list activates the
     * most visible video.
     */
    @Override
    public int getVisibilityPercents(View view) {
        android.graphics.Rect rect = new android.graphics.Rect();
        int height = view.getHeight();
        // A view with no height, or one not on screen, counts as 0; the check also rules out
        // dividing by zero.
        if (height <= 0 || !view.getLocalVisibleRect(rect)) {
            return 0;
        }
        // Top edge cut off: for a 400 px view with rect.top 100, the result is (400-100)*100/400 =
        // 75.
        if (rect.top > 0) {
            return (height - rect.top) * 100 / height;
        }
        // Bottom edge cut off: with rect.bottom 300 of 400 the result is 75. When neither edge is
        // cut, the whole view shows and the result is 100.
        if (rect.bottom > 0 && rect.bottom < height) {
            return rect.bottom * 100 / height;
        }
        return 100;
    }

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
