/*
 * Toothpick factory for DealersOnMapActivity. After creating the activity, it runs
 * DealersOnMapActivityMembersInjector with the same scope, so the activity leaves this method with
 * its fields already set. Because neither annotation check is true, Toothpick does not cache the
 * result and builds a new one per request.
 */
package com.ralvadex.dm.lib.features.dealers.activities;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DealersOnMapActivityFactory implements Factory<DealersOnMapActivity> {
    private MemberInjector<DealersOnMapActivity> membersInjector = new DealersOnMapActivityMembersInjector();

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public DealersOnMapActivity createInstance(Scope scope) {
        getTargetScope(scope);
        DealersOnMapActivity instance = new DealersOnMapActivity();

        membersInjector.inject(instance, scope);

        return instance;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }
}
