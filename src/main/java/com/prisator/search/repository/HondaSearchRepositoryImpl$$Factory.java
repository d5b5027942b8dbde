/*
 * Toothpick factory that builds the search repository. It resolves SearchApi and NscIdProvider
 * from the scope passed in and hands both to the constructor. It targets that same scope and
 * reports no scope or singleton annotation, so each call yields a new instance.
 */
package com.prisator.search.repository;

import app.search.api.SearchApi;

import com.ralvadex.dm.lib.features.auth.data.NscIdProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class HondaSearchRepositoryImpl$$Factory implements Factory<HondaSearchRepositoryImpl> {
    @Override
    public HondaSearchRepositoryImpl createInstance(Scope scope) {
        Scope parentScope = getTargetScope(scope);
        SearchApi searchApi = parentScope.getInstance(SearchApi.class);
        NscIdProvider nscIdProvider = parentScope.getInstance(NscIdProvider.class);
        return new HondaSearchRepositoryImpl(searchApi, nscIdProvider);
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
