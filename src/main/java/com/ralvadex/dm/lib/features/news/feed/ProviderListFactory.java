/*
 * Builds a new ProviderListViewModel on each call, resolving its activity, NewsRepository and
 * NscIdProvider from the given Toothpick scope. No scope annotation or singleton flag is reported.
 */
package com.ralvadex.dm.lib.features.news.feed;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.auth.data.NscIdProvider;
import com.ralvadex.dm.lib.features.news.NewsRepository;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory of ProviderListViewModel: a new news filter per request.
 */
public final class ProviderListFactory implements Factory<ProviderListViewModel> {

    @Override
    public ProviderListViewModel createInstance(Scope scope) {
        // The target scope is the scope passed in.
        scope = getTargetScope(scope);
        return new ProviderListViewModel(
                scope.getInstance(BaseActivity.class),
                scope.getInstance(NewsRepository.class),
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
