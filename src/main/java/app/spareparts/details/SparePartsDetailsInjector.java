package app.spareparts.details;

import app.ui.base.FragmentInjector;
import app.spareparts.ui.SparePartsRequestPresenter;

import m.e_2;
import m.f_2;

public final class SparePartsDetailsInjector implements e_2<SparePartsDetailsFragment> {
  private e_2 baseInjector = new FragmentInjector();

  /**
   * Base fields are injected first, then the presenter is resolved from the same scope.
   */
  @Override public void inject(SparePartsDetailsFragment target, f_2 scope) {
    baseInjector.inject(target, scope);
    // Resolved by class from the scope, so the presenter is the one that scope provides for
    // SparePartsRequestPresenter.
    target.viewModel = scope.a(SparePartsRequestPresenter.class);
  }
}
