/*
 * Fills a HealthActivity's package-private fields from a toothpick scope.
 */
package com.ralvadex.dm.lib.features.health.activities;

import app.health.check.presenter.HealthStatusViewModel;
import health.ui.screen.HealthPresenter;
import health.ui.screen.HealthScreen;
import com.ralvadex.dm.lib.commons.activities.ActivityInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class HealthActivityMembersInjector implements MemberInjector<HealthActivity> {
    private MemberInjector parentInjector;

    public HealthActivityMembersInjector() {
        parentInjector = new ActivityInjector();
    }

    @Override
    public void inject(HealthActivity instance, Scope scope) {
        // The shared ActivityInjector runs first so the base-class members are set before the
        // health ones. Then navigator, presenter and healthInteractor are each looked up by class
        // in the same scope.
        parentInjector.inject(instance, scope);
        instance.navigator = scope.getInstance(HealthScreen.class);
        instance.presenter = scope.getInstance(HealthPresenter.class);
        instance.healthInteractor = scope.getInstance(HealthStatusViewModel.class);
    }
}
