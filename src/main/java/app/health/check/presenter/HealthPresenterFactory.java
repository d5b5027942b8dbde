package app.health.check.presenter;

import app.di.modules.AppResources;
import app.health.HealthViewModel;

import m.a_2;
import m.f_2;

/**
 * Despite its name, this factory builds a HealthCategoryViewModel, a new one on each call.
 */
public final class HealthPresenterFactory implements a_2<HealthCategoryViewModel> {
  @Override
  public f_2 getTargetScope(f_2 scope) {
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
  public HealthCategoryViewModel createInstance(f_2 scope) {
    // Takes the scope as given and reads the view model and app resources from it.
    f_2 curScope = getTargetScope(scope);
    HealthCategoryViewModel target = new HealthCategoryViewModel((HealthViewModel)curScope.a(HealthViewModel.class), (AppResources)curScope.a(AppResources.class));
    return target;
  }
}
