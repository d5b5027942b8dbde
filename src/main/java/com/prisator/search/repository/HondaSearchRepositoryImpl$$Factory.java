package com.prisator.search.repository;

import app.search.api.SearchApi;

import com.ralvadex.dm.lib.features.auth.data.NscIdProvider;

import m.a_2;
import m.f_2;

/**
 * Builds the search repository from the given scope on every call; neither scope annotation is
 * set, so no instance is cached.
 */
public final class HondaSearchRepositoryImpl$$Factory implements a_2<HondaSearchRepositoryImpl> {
    @Override
    public HondaSearchRepositoryImpl createInstance(f_2 scope) {
        f_2 parentScope = getTargetScope(scope);
        // Both dependencies are resolved from the same scope the factory is handed, because
        // getTargetScope returns it unchanged.
        SearchApi searchApi = parentScope.a(SearchApi.class);
        NscIdProvider nscIdProvider = parentScope.a(NscIdProvider.class);
        return new HondaSearchRepositoryImpl(searchApi, nscIdProvider);
    }

    @Override
    public f_2 getTargetScope(f_2 scope) {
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
