/*
 * Builds a MileagesViewModel by passing the scope's BaseActivity and StockSearchPresenter to its
 * constructor. It then runs DealerPickerInjector to set four more fields from the same scope. It
 * reports neither a scope annotation nor a singleton flag, so every call creates a new instance.
 */
package app.shop.catalog;

import app.shop.stock.presenter.StockSearchPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DealerPickerFactory implements Factory<MileagesViewModel> {
  private MemberInjector<MileagesViewModel> injector = new DealerPickerInjector();

  @Override
  public MileagesViewModel createInstance(Scope scope) {
    getTargetScope(scope);
    BaseActivity activity = scope.getInstance(BaseActivity.class);
    StockSearchPresenter carService = scope.getInstance(StockSearchPresenter.class);
    // The injected fields stay unset until the next line, so the constructor can use only its two
    // arguments.
    MileagesViewModel instance = new MileagesViewModel(activity, carService);
    injector.inject(instance, scope);
    return instance;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
