package app.insurance.screens;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import m.a_2;
import m.f_2;

/**
 * Builds a new navigator on every request, since neither the singleton flag nor the scope flag is
 * set. It needs a BaseActivity bound in the scope.
 */
public final class InsuranceNavigatorFactory implements a_2<InsuranceNavigator> {

  @Override
  public InsuranceNavigator createInstance(f_2 scope) {
    f_2 targetScope = getTargetScope(scope);
    BaseActivity activity = (BaseActivity)targetScope.a(BaseActivity.class);
    InsuranceNavigator navigator = new InsuranceNavigator(activity);
    return navigator;
  }

  @Override
  public f_2 getTargetScope(f_2 scope) {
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
