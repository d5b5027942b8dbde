package app.shop.catalog;

import app.shop.stock.presenter.StockSearchPresenter;

import m.e_2;
import m.f_2;

/**
 * The StockSearchPresenter acts as the city store that CityPicker reads regions from and writes
 * the selection to.
 */
public final class CityPickerInjector implements e_2<CityPicker> {
  @Override
  public void inject(CityPicker instance, f_2 scope) {
    instance.cityStore = scope.a(StockSearchPresenter.class);
  }
}
