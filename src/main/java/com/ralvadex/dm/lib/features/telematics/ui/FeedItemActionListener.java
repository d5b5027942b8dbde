/*
 * Callback contract for the actions on one device feed item: opening it, categorizing it, sharing
 * it or deleting it.
 */
package com.ralvadex.dm.lib.features.telematics.ui;

import com.ralvadex.dm.lib.features.rcc.models.DeviceFeedItem;

public interface FeedItemActionListener extends TelematicsListener {

    void onItemOpened(DeviceFeedItem deviceRecord);

    void onCategorizeClicked(DeviceFeedItem deviceRecord);

    void onShareClicked(DeviceFeedItem deviceRecord);

    void onDeleteClicked(DeviceFeedItem deviceRecord);
}
