/*
 * Toothpick factory that builds a new EvvoDexRepositoryImpl on each createInstance call from the
 * EvvoDexApi, MainApi and NscIdProvider bound in the given scope.
 */
package app.evvodex.data;

import app.evvodex.api.EvvoDexApi;

import com.ralvadex.dm.lib.commons.network.api.MainApi;
import com.ralvadex.dm.lib.features.auth.data.NscIdProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class EvvoDexRepositoryProvider implements Factory<EvvoDexRepositoryImpl> {


  @Override
  public EvvoDexRepositoryImpl createInstance(Scope scope) {
    // getTargetScope returns the given scope unchanged, so all three lookups use the scope passed
    // in.
    getTargetScope(scope);
    EvvoDexApi bCallService = scope.getInstance(EvvoDexApi.class);
    MainApi apiClient = scope.getInstance(MainApi.class);
    NscIdProvider nscIdProvider = scope.getInstance(NscIdProvider.class);
    return new EvvoDexRepositoryImpl(bCallService, apiClient, nscIdProvider);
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
