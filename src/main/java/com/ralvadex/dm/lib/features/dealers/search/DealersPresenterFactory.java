/*
 * Toothpick factory that builds a DealerMapFragment. It takes the BaseActivity and ScreenPresenter
 * from the scope for the constructor and then fills the other fields through
 * DealersViewModelMembersInjector. createInstance makes a new instance on each call and reports no
 * scope or singleton annotations.
 */
package com.ralvadex.dm.lib.features.dealers.search;

import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DealersPresenterFactory implements Factory<DealerMapFragment> {
    private MemberInjector<DealerMapFragment> injector = new DealersViewModelMembersInjector();


    @Override
    public DealerMapFragment createInstance(Scope scope) {
      // getTargetScope returns the scope unchanged, so every lookup uses the caller's scope.
      scope = getTargetScope(scope);
        BaseActivity baseActivity = scope.getInstance(BaseActivity.class);
        ScreenPresenter screenPresenter = scope.getInstance(ScreenPresenter.class);


        DealerMapFragment testVar = new DealerMapFragment(baseActivity, screenPresenter);
        injector.inject(testVar, scope);
        return testVar;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }
}
