/*
 * Passes the activity to ActivityModule, then registers the three news view models, so the
 * activity's scope can build each of them when asked.
 */
package com.ralvadex.dm.lib.features.news.modules;

import app.di.modules.activity.ActivityModule;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.news.feed.NewsSearchViewModel;
import com.ralvadex.dm.lib.features.news.feed.ProviderListViewModel;
import com.ralvadex.dm.lib.features.news.feed.VideoNewsViewModel;

/**
 * Activity-scope bindings of the news activities (article, video, filter). The navigator comes
 * from the app scope (NewsFeedPresenter), so the app's own navigator is used.
 */
public class NewsModule extends ActivityModule {

    public NewsModule(BaseActivity activity) {
        super(activity);
        bind(NewsSearchViewModel.class);
        bind(ProviderListViewModel.class);
        bind(VideoNewsViewModel.class);
    }
}
