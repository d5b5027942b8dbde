/*
 * Builds a new NewsSearchViewModel on each call from six dependencies resolved in the given
 * Toothpick scope. The dependencies are passed in the constructor's order: activity, presenter,
 * the two repositories, config, then NscIdProvider. No scope annotation or singleton flag is
 * reported, so no instance is kept.
 */
package com.ralvadex.dm.lib.features.news.feed;

import app.navigation.ScreenPresenter;
import app.search.dealers.SearchRepository;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.config.AppConfig;
import com.ralvadex.dm.lib.features.auth.data.NscIdProvider;
import com.ralvadex.dm.lib.features.news.NewsRepository;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory of NewsSearchViewModel: a new view model per request.
 */
public final class NewsSearchFactory implements Factory<NewsSearchViewModel> {

    @Override
    public NewsSearchViewModel createInstance(Scope scope) {
        // The target scope is the one passed in, so dependencies come from the requesting scope.
        scope = getTargetScope(scope);
        return new NewsSearchViewModel(
                scope.getInstance(BaseActivity.class),
                scope.getInstance(ScreenPresenter.class),
                scope.getInstance(SearchRepository.class),
                scope.getInstance(NewsRepository.class),
                scope.getInstance(AppConfig.class),
                scope.getInstance(NscIdProvider.class));
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }
}
