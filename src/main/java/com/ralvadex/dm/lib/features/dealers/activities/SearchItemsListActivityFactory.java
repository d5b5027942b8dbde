/*
 * Toothpick factory for SearchItemsListActivity. It constructs the activity and runs
 * SearchItemsListActivityMembersInjector with the caller's scope, so viewModel, valuesFormatter
 * and navigator are set before onCreate and createAdapter use them. Neither annotation check is
 * true, so a new activity is built on each request.
 */
package com.ralvadex.dm.lib.features.dealers.activities;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SearchItemsListActivityFactory implements Factory<SearchItemsListActivity> {
    private MemberInjector<SearchItemsListActivity> membersInjector = new SearchItemsListActivityMembersInjector();

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public SearchItemsListActivity createInstance(Scope scope) {
        getTargetScope(scope);
        SearchItemsListActivity instance = new SearchItemsListActivity();

        membersInjector.inject(instance, scope);

        return instance;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }
}
