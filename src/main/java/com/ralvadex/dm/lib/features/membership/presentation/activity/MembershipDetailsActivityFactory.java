/*
 * Constructs a MembershipDetailsActivity and runs MembershipDetailsActivityInjector on it against
 * the given scope. That fills the navigator and presenter declared in MembershipActivity. The
 * scope is used as passed, and with both annotation flags false each call yields a new, uncached
 * activity.
 */
package com.ralvadex.dm.lib.features.membership.presentation.activity;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Creates MembershipDetailsActivity and fills its injected fields from the given scope.
 */
public final class MembershipDetailsActivityFactory implements Factory<MembershipDetailsActivity> {
    private final MemberInjector<MembershipDetailsActivity> membersInjector = new MembershipDetailsActivityInjector();

    @Override
    public MembershipDetailsActivity createInstance(Scope scope) {
        scope = getTargetScope(scope);
        MembershipDetailsActivity activity = new MembershipDetailsActivity();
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
