/*
 * Toothpick factory that creates a new ProfileServiceImpl per request, taking MainApi from the
 * given scope; unscoped and not a singleton.
 */
package com.ralvadex.dm.lib.features.profile.service;

import com.ralvadex.dm.lib.commons.network.api.MainApi;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for {@link ProfileServiceImpl}.
 */
public final class ProfileServiceFactory implements Factory<ProfileServiceImpl> {
  @Override
  public ProfileServiceImpl createInstance(Scope scope) {
    // The target scope is the given scope itself, so MainApi is resolved from it.
    scope = getTargetScope(scope);
    MainApi api = scope.getInstance(MainApi.class);
    ProfileServiceImpl profileServiceImpl = new ProfileServiceImpl(api);
    return profileServiceImpl;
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
