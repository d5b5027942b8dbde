package com.ralvadex.dm.lib.features.news.model;

import com.ralvadex.dm.lib.commons.model.FeedItem;

/**
 * A news article as a feed entry (feed "type" 1).
 */
public class NewsFeedItem extends NewsSearchItem implements FeedItem {
}
