/*
 * Toothpick factory that creates a new InsuranceNavigator from the scope's BaseActivity on every
 * call. It uses the given scope as is and reports neither a scope nor a singleton annotation.
 */
package app.insurance.screens;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.Scope;

public final class InsuranceNavigatorFactory implements Factory<InsuranceNavigator> {

  @Override
  public InsuranceNavigator createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    BaseActivity activity = targetScope.getInstance(BaseActivity.class);
    InsuranceNavigator navigator = new InsuranceNavigator(activity);
    return navigator;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
