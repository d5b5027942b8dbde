/*
 * Member injector for MaintenanceDetailsPresenter. It first delegates to a FlowInjector, then sets
 * the presenter's analytics tracker, dealer service and maintenance repository from the scope.
 */
package com.ralvadex.dm.lib.features.maintenance.typelist;

import com.ralvadex.dm.lib.features.dealers.DealerService2;
import com.ralvadex.dm.lib.features.maintenance.repository.MaintenanceRepository;
import app.analytics.AnalyticsTracker;
import app.booking.select.FlowInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class MaintenanceDetailsPresenterInjector implements MemberInjector<MaintenanceDetailsPresenter> {

    private MemberInjector membersInjector;

    @Override
    public void inject(final MaintenanceDetailsPresenter __inst__, final Scope __scope__) {
        
        // FlowInjector runs first on the same instance and scope, before this class's own three
        // fields are assigned.
        membersInjector.inject(__inst__, __scope__);
        __inst__.analytics = __scope__.getInstance(AnalyticsTracker.class);
        __inst__.employeeService = __scope__.getInstance(DealerService2.class);
        __inst__.maintenanceRepository = __scope__.getInstance(MaintenanceRepository.class);
    }

    public MaintenanceDetailsPresenterInjector() {
        this.membersInjector = new FlowInjector();
    }

}
