/*
 * Wraps one page of inbox messages together with an unread count, both filled by Gson from the
 * "items" and "unreadCount" keys.
 */
package com.ralvadex.dm.lib.features.inbox.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InboxMessageList extends ModelAbstract {
    /**
     * Null when the JSON has no "items" key.
     */
    @SerializedName("items")
    private List<InboxMessage> items;

    /**
     * Comes from the server as its own value and is not computed from items; it stays 0 when the
     * key is absent.
     */
    @SerializedName("unreadCount")
    private int unreadCount;

    public List<InboxMessage> getItems() {
        return items;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setItems(List<InboxMessage> items) {
        this.items = items;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
