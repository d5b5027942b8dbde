/*
 * Member injector that fills BaseActivity's four package-visible fields from the given scope.
 * BaseActivity.onCreate calls Toothpick.inject after opening the scopes and before super.onCreate.
 * These fields are therefore set before any layout, navigator or lifecycle code reads them.
 */
package com.ralvadex.dm.lib.commons.activities;

import app.analytics.AnalyticsTracker;
import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.features.profile.UserStore;

import ru.terrakok.cicerone.NavigatorHolder;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Fills BaseActivity's fields from the activity scope. The activities' own injectors run it
 * first; activities without one get it through the registry entry for BaseActivity.
 */
public final class ActivityInjector implements MemberInjector<BaseActivity> {

    @Override
    public void inject(BaseActivity activity, Scope scope) {
        activity.analytics = scope.getInstance(AnalyticsTracker.class);
        activity.userStore = scope.getInstance(UserStore.class);
        activity.navigatorHolder = scope.getInstance(NavigatorHolder.class);
        activity.activityRouter = scope.getInstance(ScreenPresenter.class);
    }
}
