/*
 * Lets Toothpick build AddCarActivity. The constructor sets up AddCarActivityMembersInjector once,
 * and each createInstance call makes a fresh activity and injects it from the scope it was given
 * before returning it.
 */
package com.ralvadex.dm.lib.features.cars.activities;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AddCarActivityFactory implements Factory<AddCarActivity> {
    private boolean hasScopeAnnotation = false;

    private boolean hasProvidesSingletonInScopeAnnotation = false;

    private MemberInjector<AddCarActivity> membersInjector;

    public AddCarActivityFactory() {
        this.membersInjector = new AddCarActivityMembersInjector();
    }

    @Override public AddCarActivity createInstance(final Scope scope) {
        Scope targetScope = getTargetScope(scope);
        AddCarActivity instance = new AddCarActivity();
        membersInjector.inject(instance, scope);
        return instance;
    }

    /**
     * Both annotation flags are false, so Toothpick hands out a new AddCarActivity for each
     * request rather than a cached one.
     */
    @Override public boolean hasScopeAnnotation() {
        return hasScopeAnnotation;
    }

    @Override public boolean hasProvidesSingletonInScopeAnnotation() {
        return hasProvidesSingletonInScopeAnnotation;
    }

    @Override public Scope getTargetScope(Scope rootScope) {
        return rootScope;
    }
}
