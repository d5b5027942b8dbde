/*
 * Toothpick factory that builds a ScanPresenter from the HealthPresenter and HealthViewModel in
 * the given scope. It targets the scope it is given, and with both annotation flags false every
 * call creates a new presenter.
 */
package app.health.check.presenter;

import app.health.HealthViewModel;
import health.ui.screen.HealthPresenter;

import toothpick.Factory;
import toothpick.Scope;

public final class ScanPresenterFactory implements Factory<ScanPresenter> {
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
  public ScanPresenter createInstance(Scope scope) {
    Scope curScope = getTargetScope(scope);
    ScanPresenter target = new ScanPresenter(curScope.getInstance(HealthPresenter.class), curScope.getInstance(HealthViewModel.class));
    return target;
  }
}
