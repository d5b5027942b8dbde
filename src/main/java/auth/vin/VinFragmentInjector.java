/*
 * Sets VinFragment's members: FragmentInjector fills the base fragment's fields first, then
 * viewModel comes from the scope.
 */
package auth.vin;

import app.ui.base.FragmentInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class VinFragmentInjector implements MemberInjector<VinFragment> {
  private MemberInjector injector = new FragmentInjector();

  @Override
  public void inject(VinFragment vinFragment, Scope scope) {
    injector.inject(vinFragment, scope);
    vinFragment.viewModel = scope.getInstance(VinViewModel.class);
  }
}
