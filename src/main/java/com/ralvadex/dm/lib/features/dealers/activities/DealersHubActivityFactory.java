/*
 * Creates DealersHubActivity instances for Toothpick. The new activity is injected by
 * DealersHubActivityMembersInjector against the scope passed in, which getTargetScope returns
 * unchanged. Both annotation flags are false, so the factory is unscoped and builds a new activity
 * for each lookup.
 */
package com.ralvadex.dm.lib.features.dealers.activities;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DealersHubActivityFactory implements Factory<DealersHubActivity> {
    private MemberInjector<DealersHubActivity> membersInjector = new DealersHubActivityMembersInjector();

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public DealersHubActivity createInstance(Scope scope) {
        getTargetScope(scope);
        DealersHubActivity instance = new DealersHubActivity();

        membersInjector.inject(instance, scope);

        return instance;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }
}
