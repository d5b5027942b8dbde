/*
 * Builds HealthActivity instances for toothpick: createInstance constructs the activity and fills
 * its fields through HealthActivityMembersInjector from the scope it is given.
 */
package com.ralvadex.dm.lib.features.health.activities;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class HealthActivityFactory implements Factory<HealthActivity> {
    private MemberInjector<HealthActivity> membersInjector;

    public HealthActivityFactory() {
        membersInjector = new HealthActivityMembersInjector();
    }

    @Override
    public HealthActivity createInstance(Scope scope) {
        Scope scopedObject = getTargetScope(scope);
        HealthActivity instance = new HealthActivity();
        membersInjector.inject(instance, scope);
        return instance;
    }

    /**
     * Returns the given scope unchanged, and both annotation queries report false, so no scope or
     * singleton binding applies to the instances.
     */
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
