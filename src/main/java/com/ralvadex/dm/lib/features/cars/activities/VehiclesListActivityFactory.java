/*
 * Toothpick factory for VehiclesListActivity. It constructs the activity and injects it through
 * the VehiclesListActivityMembersInjector made in its constructor, using the scope passed to
 * createInstance.
 */
package com.ralvadex.dm.lib.features.cars.activities;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class VehiclesListActivityFactory implements Factory<VehiclesListActivity> {
    private boolean hasScopeAnnotation = false;

    private boolean hasProvidesSingletonInScopeAnnotation = false;

    private MemberInjector<VehiclesListActivity> membersInjector;

    public VehiclesListActivityFactory() {
        this.membersInjector = new VehiclesListActivityMembersInjector();
    }

    @Override public VehiclesListActivity createInstance(final Scope scope) {
        Scope targetScope = getTargetScope(scope);
        VehiclesListActivity instance = new VehiclesListActivity();
        membersInjector.inject(instance, scope);
        return instance;
    }

    @Override public boolean hasScopeAnnotation() {
        return hasScopeAnnotation;
    }

    @Override public boolean hasProvidesSingletonInScopeAnnotation() {
        return hasProvidesSingletonInScopeAnnotation;
    }

    /**
     * No target scope of its own: the root scope is returned as is, matching the unscoped flags
     * above.
     */
    @Override public Scope getTargetScope(Scope rootScope) {
        return rootScope;
    }
}
