/*
 * Callback that receives the device feed item that was selected.
 */
package com.ralvadex.dm.lib.features.telematics.ui;

import com.ralvadex.dm.lib.features.rcc.models.DeviceFeedItem;

public interface FeedItemSelectListener extends TelematicsListener{

    void onItemSelected(DeviceFeedItem feedItem);
}
