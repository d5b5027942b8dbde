package com.ralvadex.dm.lib.commons.model;

/**
 * Marks the entries of the news feed (news, video news and dealer specials); the feed answer is
 * read into the right entry class by the deserializer registered for this type.
 */
public interface FeedItem {
}
