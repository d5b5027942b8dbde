package com.ralvadex.dm.lib.features.news.repository;

import com.ralvadex.dm.lib.commons.network.api.MainApi;

import m.a_2;

/**
 * Creates a new NewsRepositoryImpl on every call. MainApi comes straight from the parent scope,
 * and both annotation flags are false, so no instance is cached.
 */
public final class NewsRepositoryFactory implements a_2<NewsRepositoryImpl> {

    @Override
    public NewsRepositoryImpl createInstance(m.f_2 parentScope) {
        m.f_2 scope = getTargetScope(parentScope);

        MainApi api = scope.a(MainApi.class);

        return new NewsRepositoryImpl(api);
    }

    @Override
    public m.f_2 getTargetScope(m.f_2 parentScope) {
        m.f_2 scope = parentScope;
        return scope;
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
