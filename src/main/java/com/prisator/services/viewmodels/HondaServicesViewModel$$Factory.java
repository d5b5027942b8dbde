/*
 * Toothpick factory for the services view model. It resolves the activity, presenter and
 * NscRepository from the given scope, constructs the view model, then runs the
 * ServicesListViewModel members injector on it before returning it. Each call builds a new
 * instance, because no scope or singleton annotation is reported.
 */
package com.prisator.services.viewmodels;

import app.services.presenter.ServicesPresenter;
import app.booking.select.ServicesListViewModel;
import app.booking.select.ServicesMembersInjector;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.auth.data.NscRepository;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class HondaServicesViewModel$$Factory implements Factory<HondaServicesViewModel> {
    private MemberInjector<ServicesListViewModel> membersInjector;

    public HondaServicesViewModel$$Factory() {
        membersInjector = new ServicesMembersInjector();
    }

    @Override
    public HondaServicesViewModel createInstance(Scope scope) {
        Scope parentScope = getTargetScope(scope);
        BaseActivity baseActivity = parentScope.getInstance(BaseActivity.class);
        ServicesPresenter servicesPresenter = parentScope.getInstance(ServicesPresenter.class);
        NscRepository nscRepository = parentScope.getInstance(NscRepository.class);
        HondaServicesViewModel target = new HondaServicesViewModel(baseActivity, servicesPresenter, nscRepository);
        // Members are injected only after the constructor returns, so the constructor cannot rely
        // on any field this injector sets.
        membersInjector.inject(target, parentScope);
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
