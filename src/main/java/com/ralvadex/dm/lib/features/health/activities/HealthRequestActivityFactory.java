/*
 * Builds HealthRequestActivity instances for toothpick: createInstance constructs the activity and
 * fills its fields through HealthRequestActivityMembersInjector from the scope passed in.
 */
package com.ralvadex.dm.lib.features.health.activities;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class HealthRequestActivityFactory implements Factory<HealthRequestActivity> {
    private MemberInjector<HealthRequestActivity> membersInjector;

    public HealthRequestActivityFactory() {
        membersInjector = new HealthRequestActivityMembersInjector();
    }

    @Override
    public HealthRequestActivity createInstance(Scope scope) {
        Scope scopedObject = getTargetScope(scope);
        HealthRequestActivity instance = new HealthRequestActivity();
        membersInjector.inject(instance, scope);
        return instance;
    }

    /**
     * Returns the given scope unchanged, and both annotation queries report false, so instances
     * get no scope or singleton binding.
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
