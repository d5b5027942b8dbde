/*
 * Toothpick factory that builds DealersRepositoryImpl by pulling each constructor dependency out
 * of the scope it is given. The Context is looked up under the "app.di.ModuleMarker" name. The
 * other dependencies are looked up by type alone.
 */
package com.ralvadex.dm.lib.features.dealers.fake;

import android.content.Context;

import com.ralvadex.dm.lib.commons.network.api.DealerApi;
import com.ralvadex.dm.lib.commons.network.api.MainApi;
import com.ralvadex.dm.lib.features.auth.data.NscIdProvider;
import com.google.gson.Gson;

import toothpick.Factory;
import toothpick.Scope;

public final class DealersRepositoryFactory implements Factory<DealersRepositoryImpl> {
  @Override
  public DealersRepositoryImpl createInstance(Scope scope) {
    // Resolves dependencies from the scope it was given and does not move up to a parent scope.
    scope = getTargetScope(scope);
    DealerApi dealerApi = scope.getInstance(DealerApi.class);
    MainApi mainApi = scope.getInstance(MainApi.class);
    // The name must match the one the Context was bound under, or this lookup does not find that
    // binding.
    Context context = scope.getInstance(Context.class, "app.di.ModuleMarker");
    Gson gson = scope.getInstance(Gson.class);
    NscIdProvider nscIdProvider = scope.getInstance(NscIdProvider.class);
    return new DealersRepositoryImpl(dealerApi, mainApi, context, gson, nscIdProvider);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // Both flags are false, so the factory reports no scope or singleton annotation and builds a
    // fresh repository on each call.
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
