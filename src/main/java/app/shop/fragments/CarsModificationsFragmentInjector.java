/*
 * Injects a CarsModificationsFragment for Toothpick. The base FragmentInjector fills the inherited
 * fields first, then the view model and the presenter are taken from the given scope.
 */
package app.shop.fragments;

import app.shop.catalog.CatalogListViewModel;
import app.shop.stock.presenter.StockSearchPresenter;
import app.ui.base.FragmentInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CarsModificationsFragmentInjector implements MemberInjector<CarsModificationsFragment>
{
  private MemberInjector memberInjector = new FragmentInjector();

  @Override
  public void inject(CarsModificationsFragment target, Scope scope)
  {
    memberInjector.inject(target, scope);
    target.viewModel = scope.getInstance(CatalogListViewModel.class);
    target.shopModel = scope.getInstance(StockSearchPresenter.class);
  }
}
