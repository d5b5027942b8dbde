/*
 * Fills MembershipActivity's fields from a scope. ActivityInjector first sets what BaseActivity
 * needs, then the navigator and the screen presenter are resolved. onCreate reads both fields, so
 * injection must finish before onCreate runs.
 */
package com.ralvadex.dm.lib.features.membership.presentation.activity;

import app.membership.plans.MembershipPlansModule;
import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.ActivityInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Base activity injection runs first, then the membership navigator and the presenter are set.
 */
public final class MembershipActivityInjector implements MemberInjector<MembershipActivity> {
    private final MemberInjector baseInjector = new ActivityInjector();

    @Override
    public void inject(MembershipActivity target, Scope scope) {
        baseInjector.inject(target, scope);
        target.navigator = scope.getInstance(MembershipPlansModule.class);
        target.presenter = scope.getInstance(ScreenPresenter.class);
    }
}
