/*
 * Gson fills this from the id and name keys, and it is read-only afterwards; ProviderItem copies
 * both values to build a checkable list entry.
 */
package com.ralvadex.dm.lib.features.news.model;

import com.google.gson.annotations.SerializedName;

/**
 * A source of news (a channel) the feed can be filtered by.
 */
public class Provider {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
