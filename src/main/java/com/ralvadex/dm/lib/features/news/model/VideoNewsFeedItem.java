package com.ralvadex.dm.lib.features.news.model;

import com.ralvadex.dm.lib.commons.model.FeedItem;

/**
 * A video article as a feed entry (one with a non-empty videoUrl).
 */
public class VideoNewsFeedItem extends VideoNewsSearchItem implements FeedItem {
}
