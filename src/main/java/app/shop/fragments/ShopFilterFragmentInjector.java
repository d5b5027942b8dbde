package app.shop.fragments;

import app.shop.catalog.MileagesViewModel;
import app.ui.base.FragmentInjector;

import m.e_2;
import m.f_2;

/**
 * Base fragment members first, then the filter view model from the scope.
 */
public final class ShopFilterFragmentInjector
    implements e_2<ShopFilterFragment> {

  private e_2 memberInjector = new FragmentInjector();

  @Override
  public void inject(ShopFilterFragment target, f_2 scope) {
    memberInjector.inject(target, scope);
    target.viewModel = scope.a(MileagesViewModel.class);
  }
}
