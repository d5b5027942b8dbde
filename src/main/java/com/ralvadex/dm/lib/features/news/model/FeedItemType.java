/*
 * Gson matches the "type" value's text against the SerializedName names, so "2" becomes
 * DEALER_OFFER; a value that matches no name leaves the field null.
 */
package com.ralvadex.dm.lib.features.news.model;

import com.google.gson.annotations.SerializedName;

/**
 * Kind of a feed entry, sent as a number in the "type" key: 1 is a news article, 2 a dealer's
 * special offer and 3 a personal offer to the user.
 */
public enum FeedItemType {
    @SerializedName("1") NEWS,
    @SerializedName("2") DEALER_OFFER,
    @SerializedName("3") USER_OFFER
}
