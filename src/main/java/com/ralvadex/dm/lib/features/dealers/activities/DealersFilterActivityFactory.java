/*
 * Toothpick factory for DealersFilterActivity. It constructs the activity directly and passes it
 * to DealersFilterActivityMembersInjector with the caller's scope before returning it. With no
 * scope or singleton annotation reported, every request yields a fresh activity, and no instance
 * is kept in any scope.
 */
package com.ralvadex.dm.lib.features.dealers.activities;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DealersFilterActivityFactory implements Factory<DealersFilterActivity> {
    private MemberInjector<DealersFilterActivity> membersInjector = new DealersFilterActivityMembersInjector();

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public DealersFilterActivity createInstance(Scope scope) {
        getTargetScope(scope);
        DealersFilterActivity instance = new DealersFilterActivity();

        membersInjector.inject(instance, scope);

        return instance;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }
}
