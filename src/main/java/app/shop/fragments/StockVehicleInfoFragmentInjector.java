package app.shop.fragments;

import app.shop.catalog.StockCarDetailViewModel;
import app.ui.base.FragmentInjector;

import m.e_2;
import m.f_2;

/**
 * Base fragment members are injected before the vehicle detail view model.
 */
public final class StockVehicleInfoFragmentInjector implements e_2<StockVehicleInfoFragment>
{
  private e_2 memberInjector = new FragmentInjector();

  @Override
  public void inject(StockVehicleInfoFragment target, f_2 scope)
  {
    memberInjector.inject(target, scope);
    target.viewModel = scope.a(StockCarDetailViewModel.class);
  }
}
