package app.shop.fragments;

import app.shop.catalog.ModelsGridViewModel;
import app.shop.stock.presenter.StockSearchPresenter;
import app.ui.base.FragmentInjector;

import m.e_2;
import m.f_2;

/**
 * Shared with the used cars injector, which runs this before adding its own field.
 */
public final class ShopListFragmentInjector
    implements e_2<NewCarsModelsFragment> {

  private e_2 memberInjector = new FragmentInjector();

  @Override
  public void inject(NewCarsModelsFragment target, f_2 scope) {
    memberInjector.inject(target, scope);
    target.viewModel = scope.a(ModelsGridViewModel.class);
    target.presenter = scope.a(StockSearchPresenter.class);
  }
}
