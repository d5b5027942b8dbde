/*
 * Injects ShopFilterFragment. The base FragmentInjector runs first, then viewModel is set to the
 * MileagesViewModel instance from the scope.
 */
package app.shop.fragments;

import app.shop.catalog.MileagesViewModel;
import app.ui.base.FragmentInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ShopFilterFragmentInjector
    implements MemberInjector<ShopFilterFragment> {

  private MemberInjector memberInjector = new FragmentInjector();

  @Override
  public void inject(ShopFilterFragment target, Scope scope) {
    memberInjector.inject(target, scope);
    target.viewModel = scope.getInstance(MileagesViewModel.class);
  }
}
