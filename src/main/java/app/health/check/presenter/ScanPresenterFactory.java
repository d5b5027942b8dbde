package app.health.check.presenter;

import app.health.HealthViewModel;
import health.ui.screen.HealthPresenter;

import m.a_2;
import m.f_2;

/**
 * Builds a ScanPresenter from the given scope with no caching, so each call returns a new
 * instance.
 */
public final class ScanPresenterFactory implements a_2<ScanPresenter> {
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
  public ScanPresenter createInstance(f_2 scope) {
    // The target scope is the given scope itself.
    f_2 curScope = getTargetScope(scope);
    ScanPresenter target = new ScanPresenter((HealthPresenter)curScope.a(HealthPresenter.class), (HealthViewModel)curScope.a(HealthViewModel.class));
    return target;
  }
}
