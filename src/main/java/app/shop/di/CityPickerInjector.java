/*
 * Sets both fields of CityPickerProvider from the scope. The city list comes from the scope's
 * StockSearchPresenter binding, which DealerModule chooses by stock type.
 */
package app.shop.di;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import app.shop.di.DealerModule.CityPickerProvider;
import app.shop.stock.presenter.StockSearchPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CityPickerInjector
    implements  MemberInjector<CityPickerProvider> {
  @Override
   public  void 
    inject(CityPickerProvider instance, Scope scope) {
    instance.activity =  scope.getInstance(BaseActivity.class);
    instance.cityRepository =  scope.getInstance(StockSearchPresenter.class);
  }
}
