/*
 * Injects NewCarsModelsFragment after the base FragmentInjector has run, setting its view model
 * from the scope's ModelsGridViewModel and its presenter from StockSearchPresenter.
 * UsedCarsModelsFragmentInjector reuses this injector for the fields that UsedCarsModelsFragment
 * inherits.
 */
package app.shop.fragments;

import app.shop.catalog.ModelsGridViewModel;
import app.shop.stock.presenter.StockSearchPresenter;
import app.ui.base.FragmentInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ShopListFragmentInjector
    implements MemberInjector<NewCarsModelsFragment> {

  private MemberInjector memberInjector = new FragmentInjector();

  @Override
  public void inject(NewCarsModelsFragment target, Scope scope) {
    memberInjector.inject(target, scope);
    target.viewModel = scope.getInstance(ModelsGridViewModel.class);
    target.presenter = scope.getInstance(StockSearchPresenter.class);
  }
}
