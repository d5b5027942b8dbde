/*
 * Toothpick factory that builds a new ProofOfOwnershipRepositoryImpl for each request. It pulls
 * the qualified application context, the RCC service and Gson from the scope it is given.
 */
package com.ralvadex.dm.lib.features.calnevo.data.repositories;

import android.content.Context;

import com.ralvadex.dm.lib.features.rcc.api.RccService;
import com.google.gson.Gson;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for {@link ProofOfOwnershipRepositoryImpl}.
 */
public final class ProofOfOwnershipRepositoryImpl$$Factory implements Factory<ProofOfOwnershipRepositoryImpl> {
  @Override
  public ProofOfOwnershipRepositoryImpl createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // Looked up under the "app.di.ModuleMarker" qualifier name, matching the @ModuleMarker
    // annotation on the constructor's context parameter.
    Context context = scope.getInstance(Context.class, "app.di.ModuleMarker");
    RccService api = scope.getInstance(RccService.class);
    Gson gson = scope.getInstance(Gson.class);
    ProofOfOwnershipRepositoryImpl proofOfOwnershipRepositoryImpl = new ProofOfOwnershipRepositoryImpl(context, api, gson);
    return proofOfOwnershipRepositoryImpl;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // Neither scoped nor a singleton, so each injection gets a fresh repository instance.
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The target scope is the passed scope itself, so the lookups above resolve from it.
    return scope;
  }
}
