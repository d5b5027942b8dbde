/*
 * Toothpick factory for MaintenanceDetailsPresenter. It resolves the six constructor dependencies
 * from the scope, then runs MaintenanceDetailsPresenterInjector, which also performs the
 * FlowInjector member injection. It declares no scope annotation and targets the scope it is
 * given.
 */
package com.ralvadex.dm.lib.features.maintenance.typelist;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.dealers.DealerService2;
import com.ralvadex.dm.lib.features.profile.UserStore;
import app.attach.viewmodel.AttachViewModel;
import app.navigation.ScreenPresenter;
import app.services.presenter.ServicesPresenter;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class MaintenanceDetailsPresenterFactory implements Factory<MaintenanceDetailsPresenter> {

    private MemberInjector<MaintenanceDetailsPresenter> membersInjector;

    @Override
    public Scope getTargetScope(final Scope scope) { return scope; }

    @Override
    public MaintenanceDetailsPresenter createInstance(final Scope __scope__) {
        getTargetScope(__scope__);
        // The DealerService2 passed here reaches only the base class; the presenter's own
        // employeeService field is filled by the injector.
        final MaintenanceDetailsPresenter __inst__ = new MaintenanceDetailsPresenter(
            __scope__.getInstance(BaseActivity.class)
            , __scope__.getInstance(ScreenPresenter.class)
            , __scope__.getInstance(AttachViewModel.class)
            , __scope__.getInstance(UserStore.class)
            , __scope__.getInstance(ServicesPresenter.class)
            , __scope__.getInstance(DealerService2.class)
        );
        // Until this runs, analytics, employeeService and maintenanceRepository on the instance
        // are null.
        membersInjector.inject(__inst__, __scope__);
        return __inst__;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() { return false; }

    @Override
    public boolean hasScopeAnnotation() { return false; }

    public MaintenanceDetailsPresenterFactory() {
        this.membersInjector = new MaintenanceDetailsPresenterInjector();
    }

}
