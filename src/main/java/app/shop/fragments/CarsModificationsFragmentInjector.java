package app.shop.fragments;

import app.shop.catalog.CatalogListViewModel;
import app.shop.stock.presenter.StockSearchPresenter;
import app.ui.base.FragmentInjector;

import m.e_2;
import m.f_2;

/**
 * Fills the fragment's fields from the scope after the base fragment fields, so the base members
 * are set before the shop-specific ones.
 */
public final class CarsModificationsFragmentInjector implements e_2<CarsModificationsFragment>
{
  private e_2 memberInjector = new FragmentInjector();

  @Override
  public void inject(CarsModificationsFragment target, f_2 scope)
  {
    // Base fragment members first, then the two fields this fragment reads in its own setup.
    memberInjector.inject(target, scope);
    target.viewModel = scope.a(CatalogListViewModel.class);
    target.shopModel = scope.a(StockSearchPresenter.class);
  }
}
