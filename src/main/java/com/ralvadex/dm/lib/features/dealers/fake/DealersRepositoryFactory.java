package com.ralvadex.dm.lib.features.dealers.fake;

import android.content.Context;

import com.ralvadex.dm.lib.commons.network.api.DealerApi;
import com.ralvadex.dm.lib.commons.network.api.MainApi;
import com.ralvadex.dm.lib.features.auth.data.NscIdProvider;
import com.google.gson.Gson;

import m.a_2;
import m.f_2;

public final class DealersRepositoryFactory implements a_2<DealersRepositoryImpl> {
  @Override
  public DealersRepositoryImpl createInstance(f_2 scope) {
    // The target scope is the scope passed in, so every dependency is looked up there.
    scope = getTargetScope(scope);
    DealerApi dealerApi = scope.a(DealerApi.class);
    MainApi mainApi = scope.a(MainApi.class);
    // The Context is looked up by this name, matching the qualifier on the repository constructor.
    Context context = scope.a(Context.class, "c.c.a.a.u.m.a");
    Gson gson = scope.a(Gson.class);
    NscIdProvider nscIdProvider = scope.a(NscIdProvider.class);
    return new DealersRepositoryImpl(dealerApi, mainApi, context, gson, nscIdProvider);
  }

  @Override
  public f_2 getTargetScope(f_2 scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // No scope annotation, so each request builds a new repository with its own caches.
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
