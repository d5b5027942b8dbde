package app.shop.catalog;

import app.shop.stock.presenter.StockSearchPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Sets both fields from the scope; activity refers to the same BaseActivity that was passed to
 * the constructor.
 */
public final class ScreenInjector implements MemberInjector<ModelPickerPresenter> {
  @Override
  public void inject(ModelPickerPresenter instance, Scope scope) {
    instance.activity = scope.getInstance(BaseActivity.class);
    instance.carSelection = scope.getInstance(StockSearchPresenter.class);
  }
}
