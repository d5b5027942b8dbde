/*
 * Gson wrapper for a list of chat threads carried under the JSON key "result".
 */
package com.ralvadex.dm.lib.features.chat.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChatThreadList extends ModelAbstract {

    @SerializedName("result")
    private List<ChatThread> items;

    /**
     * Stores the given list itself, so later changes to that list show through getItems.
     */
    public ChatThreadList(List<ChatThread> items) {
        this.items = items;
    }

    public List<ChatThread> getItems() {
        return items;
    }

    public void setItems(List<ChatThread> items) {
        this.items = items;
    }
}
