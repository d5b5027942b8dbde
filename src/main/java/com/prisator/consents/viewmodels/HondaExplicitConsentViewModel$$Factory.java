/*
 * Toothpick factory that builds HondaExplicitConsentViewModel from the BaseActivity, UserStore and
 * ConsentsRepository in the requesting scope. It then runs ConsentsViewModelInjector to fill the
 * injected members declared on ConsentsViewModel. Nothing is cached or scoped, so each request
 * gives a new view model.
 */
package com.prisator.consents.viewmodels;

import app.consents.data.ConsentsRepository;
import app.consents.viewmodel.ConsentsViewModel;
import app.consents.viewmodel.ConsentsViewModelInjector;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.profile.UserStore;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class HondaExplicitConsentViewModel$$Factory implements Factory<HondaExplicitConsentViewModel> {
    /**
     * Typed to ConsentsViewModel, so the members it fills are the base class's.
     */
    private MemberInjector<ConsentsViewModel> injector = new ConsentsViewModelInjector();

    @Override
    public HondaExplicitConsentViewModel createInstance(Scope scope) {
        Scope target = getTargetScope(scope);
        HondaExplicitConsentViewModel instance = new HondaExplicitConsentViewModel(target.getInstance(BaseActivity.class),
                target.getInstance(UserStore.class),
                target.getInstance(ConsentsRepository.class));
        // Member injection runs only after the constructor returns, and that constructor already
        // starts loading consents. So injected members are not yet set while that first load is
        // set up.
        injector.inject(instance, target);
        return instance;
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
