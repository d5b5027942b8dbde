/*
 * Toothpick factory that builds a HistoryInteractor. It resolves a FeedDataSource and a UserStore
 * from the given scope and passes them to the package-private constructor. Both annotation checks
 * return false, so Toothpick applies no scoping or singleton rule to the result, and each call
 * builds a new instance.
 */
package com.ralvadex.dm.lib.features.telematics.models;

import app.telematics.feed.FeedDataSource;

import com.ralvadex.dm.lib.features.profile.UserStore;

import toothpick.Factory;
import toothpick.Scope;

public final class HistoryInteractor$$Factory implements Factory<com.ralvadex.dm.lib.features.telematics.models.HistoryInteractor> {
  @Override public com.ralvadex.dm.lib.features.telematics.models.HistoryInteractor createInstance(
      Scope scope) {
    // Returns the scope unchanged, so dependencies come from the caller's scope.
    scope = getTargetScope(scope);
    FeedDataSource repository = scope.getInstance(FeedDataSource.class);
    UserStore userStore = scope.getInstance(UserStore.class);
    com.ralvadex.dm.lib.features.telematics.models.HistoryInteractor target = new com.ralvadex.dm.lib.features.telematics.models.HistoryInteractor(repository,userStore);
    return target;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
