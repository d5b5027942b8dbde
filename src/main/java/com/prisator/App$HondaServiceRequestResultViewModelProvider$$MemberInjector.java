package com.prisator;

import app.analytics.AnalyticsTracker;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.repair.details.RepairDetailsViewModel;

import m.e_2;
import m.f_2;

/**
 * Fills the three fields read by the success screen provider. Analytics must be set before get(),
 * because the screen logs as soon as it is built.
 */
public final class App$HondaServiceRequestResultViewModelProvider$$MemberInjector implements e_2<App.ServiceRequestResultProvider> {
  @Override
  public void inject(App.ServiceRequestResultProvider target, f_2 scope) {
    // Each key must already be bound in the resolving scope.
    target.analytics = scope.a(AnalyticsTracker.class);
    target.activity = scope.a(BaseActivity.class);
    target.repairViewModel = scope.a(RepairDetailsViewModel.class);
  }

}
