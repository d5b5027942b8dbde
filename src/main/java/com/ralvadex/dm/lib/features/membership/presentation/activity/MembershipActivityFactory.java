/*
 * Toothpick factory that constructs a MembershipActivity and runs MembershipActivityInjector on it
 * against the scope it is given. This sets navigator and presenter before the instance is
 * returned. Both annotation flags are false, so no scope is targeted and no instance is cached.
 */
package com.ralvadex.dm.lib.features.membership.presentation.activity;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Creates MembershipActivity and fills its injected fields from the given scope.
 */
public final class MembershipActivityFactory implements Factory<MembershipActivity> {
    private final MemberInjector<MembershipActivity> membersInjector = new MembershipActivityInjector();

    @Override
    public MembershipActivity createInstance(Scope scope) {
        scope = getTargetScope(scope);
        MembershipActivity activity = new MembershipActivity();
        membersInjector.inject(activity, scope);
        return activity;
    }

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
