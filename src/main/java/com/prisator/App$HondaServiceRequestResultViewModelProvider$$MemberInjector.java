/*
 * Assigns the service-result provider's three fields from the scope. Analytics has to be set here
 * because the screen built in get() logs an event while it is being constructed.
 */
package com.prisator;

import app.analytics.AnalyticsTracker;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.repair.details.RepairDetailsViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class App$HondaServiceRequestResultViewModelProvider$$MemberInjector implements MemberInjector<App.ServiceRequestResultProvider> {
  @Override
  public void inject(App.ServiceRequestResultProvider target, Scope scope) {
    target.analytics = scope.getInstance(AnalyticsTracker.class);
    target.activity = scope.getInstance(BaseActivity.class);
    target.repairViewModel = scope.getInstance(RepairDetailsViewModel.class);
  }

}
