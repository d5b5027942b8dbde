/*
 * Fills a HealthRequestActivity's package-private fields from a toothpick scope.
 */
package com.ralvadex.dm.lib.features.health.activities;

import health.ui.screen.HealthPresenter;
import health.ui.screen.HealthRequestScanScreen;
import com.ralvadex.dm.lib.commons.activities.ActivityInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class HealthRequestActivityMembersInjector implements MemberInjector<HealthRequestActivity> {
    private MemberInjector parentInjector;

    public HealthRequestActivityMembersInjector() {
        parentInjector = new ActivityInjector();
    }

    @Override
    public void inject(HealthRequestActivity instance, Scope scope) {
        // Base-class members are injected first, then navigator and presenter are each looked up
        // by class in the same scope.
        parentInjector.inject(instance, scope);
        instance.navigator = scope.getInstance(HealthRequestScanScreen.class);
        instance.presenter = scope.getInstance(HealthPresenter.class);
    }
}
