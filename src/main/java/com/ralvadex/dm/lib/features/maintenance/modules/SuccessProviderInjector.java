/*
 * Sets a SuccessProvider's tracker, activity and presenter from the scope; the presenter is the
 * one MaintenanceModule shares.
 */
package com.ralvadex.dm.lib.features.maintenance.modules;

import app.analytics.AnalyticsTracker;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SuccessProviderInjector implements MemberInjector<MaintenanceModule.SuccessProvider> {


  @Override
  public void inject(MaintenanceModule.SuccessProvider target, Scope scope) {
    target.analytics = scope.getInstance(AnalyticsTracker.class);
    target.activity = scope.getInstance(com.ralvadex.dm.lib.commons.activities.BaseActivity.class);
    target.presenter = scope.getInstance(com.ralvadex.dm.lib.features.maintenance.typelist.MaintenanceDetailsPresenter.class);
  }

}
