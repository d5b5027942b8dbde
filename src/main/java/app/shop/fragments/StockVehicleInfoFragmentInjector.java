/*
 * Injects StockVehicleInfoFragment. The base FragmentInjector runs first, then viewModel is set to
 * the StockCarDetailViewModel instance from the scope.
 */
package app.shop.fragments;

import app.shop.catalog.StockCarDetailViewModel;
import app.ui.base.FragmentInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class StockVehicleInfoFragmentInjector implements MemberInjector<StockVehicleInfoFragment>
{
  private MemberInjector memberInjector = new FragmentInjector();

  @Override
  public void inject(StockVehicleInfoFragment target, Scope scope)
  {
    memberInjector.inject(target, scope);
    target.viewModel = scope.getInstance(StockCarDetailViewModel.class);
  }
}
