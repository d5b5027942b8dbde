package app.shop.catalog;

import app.shop.stock.presenter.StockSearchPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import m.e_2;
import m.f_2;

/**
 * Sets both fields from the scope; activity2 refers to the same BaseActivity that was passed to
 * the constructor.
 */
public final class ScreenInjector implements e_2<ModelPickerPresenter> {
  @Override
  public void inject(ModelPickerPresenter instance, f_2 scope) {
    instance.activity2 = scope.a(BaseActivity.class);
    instance.carSelection = scope.a(StockSearchPresenter.class);
  }
}
