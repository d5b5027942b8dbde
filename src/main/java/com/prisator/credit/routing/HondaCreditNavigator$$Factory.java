/*
 * Builds the navigator for the injection container by taking the BaseActivity bound in the
 * requesting scope and passing it to the constructor; the target scope is the caller's own scope,
 * and no scope annotation is reported.
 */
package com.prisator.credit.routing;

import toothpick.Factory;
import toothpick.Scope;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

public final class HondaCreditNavigator$$Factory implements Factory<HondaCreditNavigator> {
  

  @Override
  public HondaCreditNavigator createInstance(Scope scope) {
    BaseActivity activity = getTargetScope(scope).getInstance(BaseActivity.class);
    HondaCreditNavigator instance = new HondaCreditNavigator(activity);
    return instance;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
