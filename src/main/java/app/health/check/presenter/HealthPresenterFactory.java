/*
 * Toothpick factory that builds a HealthCategoryViewModel from the HealthViewModel and
 * AppResources found in the given scope. It targets the scope it is given, and because both
 * annotation flags are false it creates a new instance on every call.
 */
package app.health.check.presenter;

import app.di.modules.AppResources;
import app.health.HealthViewModel;

import toothpick.Factory;
import toothpick.Scope;

public final class HealthPresenterFactory implements Factory<HealthCategoryViewModel> {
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

  @Override
  public HealthCategoryViewModel createInstance(Scope scope) {
    Scope curScope = getTargetScope(scope);
    HealthCategoryViewModel target = new HealthCategoryViewModel(curScope.getInstance(HealthViewModel.class), curScope.getInstance(AppResources.class));
    return target;
  }
}
