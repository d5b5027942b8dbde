/*
 * Builds a NationalStore for Toothpick from the MainApi in the given scope. It reports no scope or
 * singleton annotation, so each createInstance call makes a separate store with its own company
 * list and selected id.
 */
package com.ralvadex.dm.lib.features.auth.data;

import com.ralvadex.dm.lib.commons.network.api.MainApi;

import toothpick.Factory;
import toothpick.Scope;

public final class NationalStore$$Factory implements Factory<NationalStore> {
  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public NationalStore createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    MainApi param1 = targetScope.getInstance(MainApi.class);
    return new NationalStore(param1);
  }
}
