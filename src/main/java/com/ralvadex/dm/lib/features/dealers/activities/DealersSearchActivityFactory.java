/*
 * Toothpick factory for DealersSearchActivity. It constructs the activity and immediately runs
 * DealersSearchActivityMembersInjector with the scope it was given, so viewModel, router and
 * navigator are set before the platform calls onCreate. The factory reports no scope annotations,
 * so every request gets a new activity.
 */
package com.ralvadex.dm.lib.features.dealers.activities;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DealersSearchActivityFactory implements Factory<DealersSearchActivity> {
    private MemberInjector<DealersSearchActivity> membersInjector = new DealersSearchActivityMembersInjector();

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public DealersSearchActivity createInstance(Scope scope) {
        getTargetScope(scope);
        DealersSearchActivity instance = new DealersSearchActivity();

        membersInjector.inject(instance, scope);

        return instance;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }
}
