/*
 * Registers NewsNavigator and DealerSelectViewModel in the constructor, so both bindings exist as
 * soon as the module is created.
 */
package com.ralvadex.dm.lib.features.news.modules;

import app.di.RebindableModule;

import com.ralvadex.dm.lib.features.news.feed.DealerSelectViewModel;
import com.ralvadex.dm.lib.features.news.navigation.NewsNavigator;

/**
 * App-scope bindings of the news screens: the navigator of the news activities and the dealer
 * picker of special offers. The app replaces them with its own classes (rebind); both are built
 * in the requesting activity's scope.
 */
public class NewsFeedPresenter extends RebindableModule {

    public NewsFeedPresenter() {
        bind(NewsNavigator.class);
        bind(DealerSelectViewModel.class);
    }
}
