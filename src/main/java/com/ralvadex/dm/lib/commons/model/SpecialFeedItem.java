/*
 * Adds a Gson-mapped feed item type, read from the JSON key "type", to the fields inherited from
 * SpecialDealSearchItem.
 */
package com.ralvadex.dm.lib.commons.model;

import com.ralvadex.dm.lib.features.news.model.FeedItemType;
import com.ralvadex.dm.lib.features.news.model.SpecialDealSearchItem;
import com.google.gson.annotations.SerializedName;

public class SpecialFeedItem extends SpecialDealSearchItem {

    @SerializedName("type")
    private FeedItemType type;

    public FeedItemType getType() {
        return type;
    }

    public void setType(FeedItemType type) {
        this.type = type;
    }
}
