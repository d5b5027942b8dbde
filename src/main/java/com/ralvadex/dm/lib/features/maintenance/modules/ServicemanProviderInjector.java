/*
 * Resolves the tracker, activity and shared presenter from the scope into a ServicemanProvider's
 * fields.
 */
package com.ralvadex.dm.lib.features.maintenance.modules;

import app.analytics.AnalyticsTracker;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ServicemanProviderInjector implements MemberInjector<MaintenanceModule.ServicemanProvider> {


  @Override
  public void inject(MaintenanceModule.ServicemanProvider target, Scope scope) {
    target.analytics = scope.getInstance(AnalyticsTracker.class);
    target.activity = scope.getInstance(com.ralvadex.dm.lib.commons.activities.BaseActivity.class);
    target.presenter = scope.getInstance(com.ralvadex.dm.lib.features.maintenance.typelist.MaintenanceDetailsPresenter.class);
  }

}
