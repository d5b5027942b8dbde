/*
 * Runs ActivityInjector for the BaseActivity fields, then resolves ProviderListViewModel from the
 * scope into viewModel. setupContent registers that view model and binds it to the layout.
 */
package com.ralvadex.dm.lib.features.news.activities;

import com.ralvadex.dm.lib.commons.activities.ActivityInjector;
import com.ralvadex.dm.lib.features.news.feed.ProviderListViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Base activity injection first, then the filter's view model.
 */
public final class NewsFilterActivityInjector implements MemberInjector<NewsFilterActivity> {
    private final MemberInjector baseInjector = new ActivityInjector();

    @Override
    public void inject(NewsFilterActivity target, Scope scope) {
        baseInjector.inject(target, scope);
        target.viewModel = scope.getInstance(ProviderListViewModel.class);
    }
}
