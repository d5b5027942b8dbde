/*
 * Toothpick factory that builds MaintenanceTypeList from the scope's BaseActivity, then runs
 * MaintenanceRouterInjector to set its interactor and formatter. It declares no scope annotation
 * and returns the given scope as its target.
 */
package com.ralvadex.dm.lib.features.maintenance.typelist;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class MaintenanceRouterFactory implements Factory<MaintenanceTypeList> {

    private MemberInjector<MaintenanceTypeList> membersInjector;

    @Override
    public Scope getTargetScope(final Scope scope) { return scope; }

    @Override
    public MaintenanceTypeList createInstance(final Scope __scope__) {
        getTargetScope(__scope__);
        final MaintenanceTypeList __inst__ = new MaintenanceTypeList(
            __scope__.getInstance(BaseActivity.class)
        );
        // Until this runs, the new instance's interactor and formatter are null.
        membersInjector.inject(__inst__, __scope__);
        return __inst__;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() { return false; }

    @Override
    public boolean hasScopeAnnotation() { return false; }

    public MaintenanceRouterFactory() {
        this.membersInjector = new MaintenanceRouterInjector();
    }

}
