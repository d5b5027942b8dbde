/*
 * Sets MaintenanceTypeList's interactor to the MaintenanceDetailsPresenter from the scope, and its
 * formatter to the scope's UiMessenger.
 */
package com.ralvadex.dm.lib.features.maintenance.typelist;

import com.ralvadex.dm.lib.commons.ui.UiMessenger;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class MaintenanceRouterInjector implements MemberInjector<MaintenanceTypeList> {

    @Override
    public void inject(final MaintenanceTypeList __inst__, final Scope __scope__) {
        
        __inst__.interactor = __scope__.getInstance(MaintenanceDetailsPresenter.class);
        __inst__.formatter = __scope__.getInstance(UiMessenger.class);
    }

}
