/*
 * Injects a SparePartsResultFragment in two steps. The shared FragmentInjector runs on it first,
 * then its SparePartsRequestPresenter is taken from the same scope.
 */
package app.spareparts.details;

import app.ui.base.FragmentInjector;
import app.spareparts.ui.SparePartsRequestPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SparePartsResultInjector implements MemberInjector<SparePartsResultFragment> {
  private MemberInjector baseInjector = new FragmentInjector();

  @Override public void inject(SparePartsResultFragment target, Scope scope) {
    baseInjector.inject(target, scope);
    target.viewModel = scope.getInstance(SparePartsRequestPresenter.class);
  }
}
