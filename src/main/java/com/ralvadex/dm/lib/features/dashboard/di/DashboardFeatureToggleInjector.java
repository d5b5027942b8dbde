/*
 * Sets a FeatureToggleProvider's appConfig from the scope's AppConfig binding; there is no base
 * injector to run first.
 */
package com.ralvadex.dm.lib.features.dashboard.di;

import com.ralvadex.dm.lib.commons.config.AppConfig;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DashboardFeatureToggleInjector implements MemberInjector<DashboardModule.FeatureToggleProvider> {

  public DashboardFeatureToggleInjector() {
  }

  @Override
  public void inject(DashboardModule.FeatureToggleProvider instance, Scope scope) {

    // Without this assignment, get() would throw a NullPointerException on the null appConfig.
    instance.appConfig = scope.getInstance(AppConfig.class);
  }

}
