/*
 * Builds an AuthRepoMock for Toothpick with no scope dependencies; each createInstance call
 * returns a new mock, and the scope is used as given.
 */
package com.ralvadex.dm.lib.features.auth.data;

import toothpick.Factory;
import toothpick.Scope;

public final class AuthRepoMock$$Factory implements Factory<AuthRepoMock> {
  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public AuthRepoMock createInstance(Scope scope) {
    return new AuthRepoMock();
  }
}
