/*
 * Fills CityPicker's package-private cityStore with the scope's StockSearchPresenter.
 * CityPickerFactory calls this right after construction.
 */
package app.shop.catalog;

import app.shop.stock.presenter.StockSearchPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CityPickerInjector implements MemberInjector<CityPicker> {
  @Override
  public void inject(CityPicker instance, Scope scope) {
    instance.cityStore = scope.getInstance(StockSearchPresenter.class);
  }
}
