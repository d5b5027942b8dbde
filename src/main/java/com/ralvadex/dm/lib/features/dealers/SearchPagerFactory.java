/*
 * Toothpick factory that builds a new SearchPager on each request, using the SearchRepository
 * resolved from the given scope. It reports no scope or singleton annotation, so it does not cache
 * instances.
 */
package com.ralvadex.dm.lib.features.dealers;

import app.search.dealers.SearchRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class SearchPagerFactory implements Factory<SearchPager> {
    @Override
    public Scope getTargetScope(Scope objectGraph) {
        return objectGraph;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public SearchPager createInstance(Scope objectGraph) {
        // The returned scope is ignored; the repository is resolved from the scope that was passed
        // in.
        getTargetScope(objectGraph);
        SearchRepository searchRepository = objectGraph.getInstance(SearchRepository.class);
        SearchPager searchPager = new SearchPager(searchRepository);
        return searchPager;
    }
}
