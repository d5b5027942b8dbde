/*
 * Creates NscSelectPresenter for toothpick. It looks up the activity, analytics tracker,
 * repository and navigator in the given scope and passes them to the constructor, which also
 * builds the adapter and the subscriptions. No field injection follows. No scope annotation is
 * reported, so every createInstance call builds a new presenter.
 */
package com.ralvadex.dm.lib.features.auth.ui.nsc.select;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.auth.data.NscRepository;
import app.analytics.AnalyticsTracker;
import app.navigation.ScreenPresenter;

import toothpick.Factory;
import toothpick.Scope;

public final class NscSelectPresenterFactory implements Factory<NscSelectPresenter> {

    @Override
    public NscSelectPresenter createInstance(Scope scope) {

        Scope targetScope = getTargetScope(scope);
        // Dependencies are read from scope. This is the same as targetScope because getTargetScope
        // returns its argument.
        BaseActivity arg1 = scope.getInstance(BaseActivity.class);
        AnalyticsTracker arg2 = scope.getInstance(AnalyticsTracker.class);
        NscRepository arg3 = scope.getInstance(NscRepository.class);
        ScreenPresenter arg4 = scope.getInstance(ScreenPresenter.class);

        NscSelectPresenter target = new NscSelectPresenter(arg1, arg2, arg3, arg4);

        return target;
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
