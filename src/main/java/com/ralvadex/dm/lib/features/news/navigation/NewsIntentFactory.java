/*
 * Builds ScreenData values, each pairing a screen key with an argument Bundle. Feed items and
 * video state travel as Serializable, and dealer ids travel as a string list.
 */
package com.ralvadex.dm.lib.features.news.navigation;

import android.os.Bundle;

import app.navigation.ScreenData;

import com.ralvadex.dm.lib.commons.model.CommonSearchItem;
import com.ralvadex.dm.lib.features.news.model.VideoNewsSearchItem;
import com.ralvadex.dm.lib.features.news.ui.VideoState;

import java.util.ArrayList;

public class NewsIntentFactory {

    /**
     * The dealer and notification ids are stored as given; Bundle.putString also accepts null.
     */
    public ScreenData newArticleArgs(CommonSearchItem item,String dealerId,String notificationId) {
        Bundle args = new Bundle();
        args.putSerializable("FEED_ITEM", item);
        args.putString("DEALER_ID",dealerId);
        args.putString("NOTIFICATION_ID",notificationId);

        return new ScreenData("KEY_ARTICLE", args);
    }

    public ScreenData newVideoNewsArgs(VideoNewsSearchItem item) {
        Bundle args = new Bundle();
        args.putSerializable("FEED_ITEM", item);
        return new ScreenData("KEY_VIDEO_NEWS", args);
    }

    public ScreenData newSelectDealerArgs(ArrayList<String> dealerIds) {
        Bundle args = new Bundle();
        args.putStringArrayList("DEALERS_IDS", dealerIds);
        return new ScreenData("KEY_SELECT_DEALER", args);
    }

    public ScreenData newVideoPlayArgs(VideoState state) {
        Bundle args = new Bundle();
        // Unlike the other methods, the state goes under the key "payload" rather than
        // "FEED_ITEM".
        args.putSerializable("payload", state);
        return new ScreenData("KEY_VIDEO_PLAY", args);
    }
}
