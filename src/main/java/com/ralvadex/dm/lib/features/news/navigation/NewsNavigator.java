/*
 * Maps screen keys to fragment constructors, shown in the ViewIds.content container, or to
 * activity classes. Both video keys open VideoNewsActivity.
 */
package com.ralvadex.dm.lib.features.news.navigation;

import app.resources.ViewIds;
import app.navigation.Router;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.dealers.screens.DealerSelectFragment;
import com.ralvadex.dm.lib.features.news.activities.VideoNewsActivity;
import com.ralvadex.dm.lib.features.news.inject.ArticleFragment;
import com.ralvadex.dm.lib.features.news.inject.SearchFragment;

public class NewsNavigator extends Router {

    /**
     * Protected, so instances come from subclasses or same-package code such as
     * NewsNavigatorFactory.
     */
    protected NewsNavigator(BaseActivity activity) {
        super(activity, ViewIds.content);
        putFragmentScreen("KEY_SELECT_DEALER", DealerSelectFragment::new);
        putFragmentScreen("KEY_ARTICLE_CONTENT", ArticleFragment::new);
        putFragmentScreen("KEY_SEARCH_LIST", SearchFragment::new);
        putActivityClass("KEY_VIDEO_NEWS", VideoNewsActivity.class);
        putActivityClass("KEY_VIDEO_PLAY", VideoNewsActivity.class);
    }
}
