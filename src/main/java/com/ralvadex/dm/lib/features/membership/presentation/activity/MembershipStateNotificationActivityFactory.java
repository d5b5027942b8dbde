/*
 * Constructs a MembershipStateNotificationActivity and passes it, with the scope it was given, to
 * MembershipStateNotificationActivityInjector. This sets the inherited navigator and presenter
 * before the activity is returned. getTargetScope returns that scope unchanged. With both
 * annotation flags false, the factory caches nothing and builds a new activity on every call.
 */
package com.ralvadex.dm.lib.features.membership.presentation.activity;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Creates MembershipStateNotificationActivity and fills its injected fields from the given scope.
 */
public final class MembershipStateNotificationActivityFactory implements Factory<MembershipStateNotificationActivity> {
    private final MemberInjector<MembershipStateNotificationActivity> membersInjector = new MembershipStateNotificationActivityInjector();

    @Override
    public MembershipStateNotificationActivity createInstance(Scope scope) {
        scope = getTargetScope(scope);
        MembershipStateNotificationActivity activity = new MembershipStateNotificationActivity();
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
