/*
 * Creates the FeatureToggleProvider that DashboardModule uses to supply DashboardFeatureToggle.
 * DashboardFeatureToggleInjector sets the provider's appConfig before it is returned.
 */
package com.ralvadex.dm.lib.features.dashboard.di;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DashboardFeatureToggleFactory implements Factory<DashboardModule.FeatureToggleProvider> {

  private MemberInjector<DashboardModule.FeatureToggleProvider> injector;

  public DashboardFeatureToggleFactory() {
    this.injector = new DashboardFeatureToggleInjector();
  }

  @Override
  public DashboardModule.FeatureToggleProvider createInstance(Scope scope) {
    scope = getTargetScope(scope);

    DashboardModule.FeatureToggleProvider instance;

    instance = new DashboardModule.FeatureToggleProvider();
    // Injection has to happen here because FeatureToggleProvider.get reads appConfig, which stays
    // null until this call sets it.
    this.injector.inject(instance, scope);


    return instance;
  }

  /**
   * Sharing the toggle per scope comes from the singletonInScope binding in DashboardModule, not
   * from these flags.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

}
