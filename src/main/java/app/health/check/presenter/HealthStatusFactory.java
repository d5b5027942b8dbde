/*
 * Toothpick factory that builds HealthStatusViewModel from the scope's HealthViewModel and
 * UserStore, with no member injection. Each createInstance call returns a new object in the given
 * scope.
 */
package app.health.check.presenter;

import app.health.HealthViewModel;

import com.ralvadex.dm.lib.features.profile.UserStore;

import toothpick.Factory;
import toothpick.Scope;

public final class HealthStatusFactory implements Factory<HealthStatusViewModel> {
  @Override
  public HealthStatusViewModel createInstance(Scope scope) {
    scope = getTargetScope(scope);
    HealthStatusViewModel instance = new HealthStatusViewModel(scope.getInstance(HealthViewModel.class), scope.getInstance(UserStore.class));

    return instance;
  }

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
