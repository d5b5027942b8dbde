/*
 * Creates the list view model in two steps. First it resolves the four constructor dependencies
 * from the target scope and calls the constructor. Then it runs the member injector to fill the
 * rccApi and userStore fields.
 */
package com.prisator.evvodex.viewmodels;

import app.navigation.ScreenPresenter;
import app.evvodex.presenter.EvvoDexPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.auth.data.NscIdProvider;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class HondaListViewModel$$Factory implements Factory<HondaListViewModel> {

    /**
     * One injector is created per factory and reused for every instance.
     */
    private MemberInjector<HondaListViewModel> memberInjector = new HondaListViewModel$$MemberInjector();

    @Override
    public HondaListViewModel createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        BaseActivity baseActivity = targetScope.getInstance(BaseActivity.class);
        EvvoDexPresenter evvoDexPresenter = targetScope.getInstance(EvvoDexPresenter.class);
        ScreenPresenter navigator = targetScope.getInstance(ScreenPresenter.class);
        NscIdProvider nscIdProvider = targetScope.getInstance(NscIdProvider.class);
        HondaListViewModel instance = new HondaListViewModel(baseActivity, evvoDexPresenter, navigator, nscIdProvider);
        // Until this call, rccApi and userStore are null, so neither constructor can use them.
        memberInjector.inject(instance, targetScope);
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
