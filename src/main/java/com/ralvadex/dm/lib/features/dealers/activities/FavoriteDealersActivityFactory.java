/*
 * Builds FavoriteDealersActivity for Toothpick. The activity is created and then injected by
 * FavoriteDealersActivityMembersInjector using the incoming scope, which getTargetScope leaves as
 * is. Both annotation flags are false, so Toothpick keeps no instance and creates one per request.
 */
package com.ralvadex.dm.lib.features.dealers.activities;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class FavoriteDealersActivityFactory implements Factory<FavoriteDealersActivity> {
    private MemberInjector<FavoriteDealersActivity> membersInjector = new FavoriteDealersActivityMembersInjector();

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public FavoriteDealersActivity createInstance(Scope scope) {
        getTargetScope(scope);
        FavoriteDealersActivity instance = new FavoriteDealersActivity();

        membersInjector.inject(instance, scope);

        return instance;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }
}
