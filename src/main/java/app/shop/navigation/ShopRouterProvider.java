/*
 * Toothpick factory that builds a ShopRouter from the BaseActivity and StockType bound in the
 * requesting scope, and reports no scope or singleton annotation.
 */
package app.shop.navigation;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.shop.models.StockType;

import toothpick.Factory;
import toothpick.Scope;

public final class ShopRouterProvider implements Factory<ShopRouter> {
  @Override
  public ShopRouter createInstance(Scope scope) {
    getTargetScope(scope);
    BaseActivity baseActivity = scope.getInstance(BaseActivity.class);
    // StockType must be bound in the scope, because it fixes which model list fragment the router
    // registers.
    StockType stockType = scope.getInstance(StockType.class);
    return new ShopRouter(baseActivity, stockType);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
