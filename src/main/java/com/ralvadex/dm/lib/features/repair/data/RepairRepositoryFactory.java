/*
 * Toothpick factory that builds a new repository on each call. It takes the API client and the
 * services presenter from the given scope and passes them to the constructor.
 */
package com.ralvadex.dm.lib.features.repair.data;

import app.services.presenter.ServicesPresenter;

import com.ralvadex.dm.lib.commons.network.api.MainApi;

import toothpick.Factory;
import toothpick.Scope;

public final class RepairRepositoryFactory implements Factory<RepairRepositoryImpl> {
  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public RepairRepositoryImpl createInstance(Scope scope) {
    // The returned scope is the one passed in and is not used, so every lookup below reads from
    // the caller's scope.
    getTargetScope(scope);
    MainApi api = scope.getInstance(MainApi.class);
    ServicesPresenter tracker = scope.getInstance(ServicesPresenter.class);
    return new RepairRepositoryImpl(api, tracker);
  }
}
