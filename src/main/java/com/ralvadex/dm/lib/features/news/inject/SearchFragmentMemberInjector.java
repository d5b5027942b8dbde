/*
 * Injects a SearchFragment by running the shared fragment injector before setting its viewModel
 * from the scope.
 */
package com.ralvadex.dm.lib.features.news.inject;

import app.ui.base.FragmentInjector;

import com.ralvadex.dm.lib.features.news.feed.NewsSearchViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Base fragment injection first, then the news search view model.
 */
public final class SearchFragmentMemberInjector implements MemberInjector<SearchFragment> {
    private final MemberInjector baseInjector = new FragmentInjector();

    @Override
    public void inject(SearchFragment target, Scope scope) {
        baseInjector.inject(target, scope);
        // Same model type as the feed list fragment, so any change to how the scope binds
        // NewsSearchViewModel affects both screens.
        target.viewModel = scope.getInstance(NewsSearchViewModel.class);
    }
}
