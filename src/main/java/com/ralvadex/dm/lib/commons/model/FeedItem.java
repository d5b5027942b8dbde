package com.ralvadex.dm.lib.commons.model;

/**
 * Marks an entry that can be shown in the news feed.
 */
public interface FeedItem {
}
