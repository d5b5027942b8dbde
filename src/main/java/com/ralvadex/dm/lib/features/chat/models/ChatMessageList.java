/*
 * Holds a chat's message list as given: the constructor and the setter store the caller's list
 * itself, so later changes to that list show through getItems.
 */
package com.ralvadex.dm.lib.features.chat.models;

import com.google.gson.annotations.SerializedName;
import com.ralvadex.dm.lib.commons.model.ModelAbstract;

import java.util.List;

/**
 * The messages of one dealer chat as the server sends them.
 */
public class ChatMessageList extends ModelAbstract {

    /**
     * The JSON key is "result"; a missing key leaves the list null.
     */
    @SerializedName("result")
    private List<ChatMessage> items;

    public ChatMessageList(List<ChatMessage> items) {
        this.items = items;
    }

    public List<ChatMessage> getItems() {
        return items;
    }

    public void setItems(List<ChatMessage> items) {
        this.items = items;
    }
}
