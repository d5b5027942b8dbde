/*
 * Fills the two field-injected members of MaintenanceDealerPresenter from the scope, the analytics
 * tracker and the shared details presenter, after the constructor has run.
 */
package com.ralvadex.dm.lib.features.maintenance.typelist;

import app.analytics.AnalyticsTracker;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class MaintenanceDealerPresenterInjector implements MemberInjector<MaintenanceDealerPresenter> {

    @Override
    public void inject(final MaintenanceDealerPresenter __inst__, final Scope __scope__) {
        
        __inst__.analytics = __scope__.getInstance(AnalyticsTracker.class);
        __inst__.detailsPresenter = __scope__.getInstance(MaintenanceDetailsPresenter.class);
    }

}
