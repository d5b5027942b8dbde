/*
 * Builds an AuthUsersMeRepoImpl for Toothpick from the AuthUsersMeApi and Gson found in the given
 * scope. It reports no scope or singleton annotation, so each createInstance call creates a new
 * repository in the caller's scope.
 */
package com.ralvadex.dm.lib.features.auth.data;

import com.ralvadex.dm.lib.features.auth.data.remote.AuthUsersMeApi;
import com.google.gson.Gson;

import toothpick.Factory;
import toothpick.Scope;

public final class AuthUsersMeRepoImpl$$Factory implements Factory<AuthUsersMeRepoImpl> {
  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public AuthUsersMeRepoImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AuthUsersMeApi param1 = targetScope.getInstance(AuthUsersMeApi.class);
    Gson param2 = targetScope.getInstance(Gson.class);
    return new AuthUsersMeRepoImpl(param1, param2);
  }
}
