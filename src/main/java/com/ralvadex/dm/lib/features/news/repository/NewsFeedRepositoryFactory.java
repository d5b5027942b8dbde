/*
 * Builds NewsRepositoryImpl by hand for Toothpick. Its only constructor dependency, MainApi, is
 * looked up in the target scope.
 */
package com.ralvadex.dm.lib.features.news.repository;

import com.ralvadex.dm.lib.commons.network.api.MainApi;

import toothpick.Factory;

/**
 * Creates a new NewsRepositoryImpl on every call. MainApi comes straight from the parent scope,
 * and both annotation flags are false, so no instance is cached.
 */
public final class NewsFeedRepositoryFactory implements Factory<NewsRepositoryImpl> {

    @Override
    public NewsRepositoryImpl createInstance(toothpick.Scope parentScope) {
        toothpick.Scope scope = getTargetScope(parentScope);

        MainApi api = scope.getInstance(MainApi.class);

        return new NewsRepositoryImpl(api);
    }

    @Override
    public toothpick.Scope getTargetScope(toothpick.Scope parentScope) {
        // Returning the parent scope unchanged means MainApi is resolved in whichever scope asks
        // for the repository.
        return parentScope;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }
}
