package app.shop.catalog;

import app.shop.stock.presenter.StockSearchPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Builds a MileagesViewModel from the scope, then fills its fields through DealerPickerInjector.
 */
public final class DealerPickerFactory implements a_2<MileagesViewModel> {
  private e_2<MileagesViewModel> injector = new DealerPickerInjector();

  @Override
  public MileagesViewModel createInstance(f_2 scope) {
    // The returned scope is unused; getTargetScope returns its argument unchanged.
    getTargetScope(scope);
    BaseActivity activity = scope.a(BaseActivity.class);
    StockSearchPresenter carService = scope.a(StockSearchPresenter.class);
    MileagesViewModel instance = new MileagesViewModel(activity, carService);
    // Fields are injected only after construction, so the constructor cannot use them.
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
  public f_2 getTargetScope(f_2 scope) {
    return scope;
  }
}
