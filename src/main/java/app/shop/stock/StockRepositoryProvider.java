/*
 * Toothpick factory that creates a StockRepositoryImpl from the MainApi and NscIdProvider bound in
 * the given scope. getTargetScope returns that same scope, and no scope or singleton annotation is
 * reported.
 */
package app.shop.stock;

import com.ralvadex.dm.lib.features.auth.data.NscIdProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class StockRepositoryProvider implements Factory<StockRepositoryImpl> {
  @Override
  public StockRepositoryImpl createInstance(Scope scope) {
    // The returned scope is not used, since it is the same scope passed in.
    getTargetScope(scope);
    com.ralvadex.dm.lib.commons.network.api.MainApi api = scope.getInstance(com.ralvadex.dm.lib.commons.network.api.MainApi.class);
    NscIdProvider nscIdProvider = scope.getInstance(NscIdProvider.class);
    return new StockRepositoryImpl(api, nscIdProvider);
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
