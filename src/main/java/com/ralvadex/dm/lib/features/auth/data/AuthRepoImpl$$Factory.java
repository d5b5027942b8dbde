package com.ralvadex.dm.lib.features.auth.data;

import android.content.Context;

import app.core2.RsaKeyStore;

import com.ralvadex.dm.lib.features.auth.data.remote.AuthApi;
import com.google.gson.Gson;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds an AuthRepoImpl for Toothpick by taking its four constructor arguments from the given
 * scope. It reports no scope or singleton annotation, so each createInstance call creates a new
 * repository in the caller's scope.
 */
public final class AuthRepoImpl$$Factory implements Factory<AuthRepoImpl> {
  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public AuthRepoImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The Context is requested under the "app.di.ModuleMarker" name, which matches the
    // @ModuleMarker qualifier on the constructor parameter.
    Context param1 = targetScope.getInstance(Context.class, "app.di.ModuleMarker");
    AuthApi param2 = targetScope.getInstance(AuthApi.class);
    Gson param3 = targetScope.getInstance(Gson.class);
    RsaKeyStore param4 = targetScope.getInstance(RsaKeyStore.class);
    return new AuthRepoImpl(param1, param2, param3, param4);
  }
}
