package com.prisator.services.viewmodels;

import app.services.presenter.ServicesPresenter;
import app.booking.select.ServicesListViewModel;
import app.booking.select.ServicesMembersInjector;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.auth.data.NscRepository;

import m.a_2;
import m.e_2;
import m.f_2;

public final class HondaServicesViewModel$$Factory implements a_2<HondaServicesViewModel> {
    private e_2<ServicesListViewModel> membersInjector;

    public HondaServicesViewModel$$Factory() {
        // A ServicesListViewModel members injector fills the fields the base class declares, such
        // as those used in onItemClick.
        membersInjector = new ServicesMembersInjector();
    }

    @Override
    public HondaServicesViewModel createInstance(f_2 scope) {
        // All dependencies come from the given scope, and a new view model is built on each call.
        f_2 parentScope = getTargetScope(scope);
        BaseActivity baseActivity = parentScope.a(BaseActivity.class);
        ServicesPresenter servicesPresenter = parentScope.a(ServicesPresenter.class);
        NscRepository nscRepository = parentScope.a(NscRepository.class);
        HondaServicesViewModel target = new HondaServicesViewModel(baseActivity, servicesPresenter, nscRepository);
        // Injection runs after the constructor, so the injected fields are still unset while the
        // constructor runs.
        membersInjector.inject(target, parentScope);
        return target;
    }

    @Override
    public f_2 getTargetScope(f_2 scope) {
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
