/*
 * Toothpick factory for the map list view model. It resolves the three constructor dependencies
 * from the target scope and returns the new instance. Unlike the list view model's factory, it
 * runs no member injection. Both annotation flags are false.
 */
package com.prisator.evvodex.viewmodels;

import app.navigation.ScreenPresenter;
import app.evvodex.presenter.EvvoDexPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.Scope;

public final class HondaMapListViewModel$$Factory implements Factory<HondaMapListViewModel> {

    @Override
    public HondaMapListViewModel createInstance(Scope scope) {
        // All three lookups use the scope passed in.
        Scope targetScope = getTargetScope(scope);
        BaseActivity baseActivity = targetScope.getInstance(BaseActivity.class);
        EvvoDexPresenter evvoDexPresenter = targetScope.getInstance(EvvoDexPresenter.class);
        ScreenPresenter screenPresenter = targetScope.getInstance(ScreenPresenter.class);
        HondaMapListViewModel instance = new HondaMapListViewModel(baseActivity, evvoDexPresenter, screenPresenter);
        return instance;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }


    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }


    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

}
