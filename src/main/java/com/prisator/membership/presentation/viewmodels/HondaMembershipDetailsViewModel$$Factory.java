/*
 * Builds the membership details view model for Toothpick. It resolves each of the seven
 * constructor dependencies from the scope it is asked from and passes them in the constructor's
 * order. Neither scope flag is set, so the injector keeps no instance and each request yields a
 * new view model.
 */
package com.prisator.membership.presentation.viewmodels;

import toothpick.Factory;
import toothpick.Scope;

public final class HondaMembershipDetailsViewModel$$Factory implements Factory<HondaMembershipDetailsViewModel> {
  /**
   * Returns the given scope unchanged, so every dependency is looked up in the scope that
   * requested the view model.
   */
  @Override public Scope getTargetScope(Scope parentScope) {
    return parentScope;
  }

  @Override public HondaMembershipDetailsViewModel createInstance(Scope scope) {
    final Scope parentScope = getTargetScope(scope);
    com.ralvadex.dm.lib.commons.activities.BaseActivity baseActivity = parentScope.getInstance(com.ralvadex.dm.lib.commons.activities.BaseActivity.class);
    app.navigation.ScreenPresenter screenPresenter = parentScope.getInstance(app.navigation.ScreenPresenter.class);
    com.ralvadex.dm.lib.features.membership.data.repositories.MembershipRepository membershipRepository = parentScope.getInstance(com.ralvadex.dm.lib.features.membership.data.repositories.MembershipRepository.class);
    com.ralvadex.dm.lib.features.profile.model.UserVehicle userVehicle = parentScope.getInstance(com.ralvadex.dm.lib.features.profile.model.UserVehicle.class);
    com.ralvadex.dm.lib.features.profile.UserStore userStore = parentScope.getInstance(com.ralvadex.dm.lib.features.profile.UserStore.class);
    app.di.modules.AppResources appResources = parentScope.getInstance(app.di.modules.AppResources.class);
    com.ralvadex.dm.lib.features.auth.data.NscIdProvider nscIdProvider = parentScope.getInstance(com.ralvadex.dm.lib.features.auth.data.NscIdProvider.class);
    // Argument order must match the constructor: activity, presenter, repository, vehicle, user
    // store, resources, then the NscIdProvider.
    return new HondaMembershipDetailsViewModel(baseActivity, screenPresenter, membershipRepository, userVehicle, userStore, appResources, nscIdProvider);
  }

  /**
   * Together with the flag below, false tells Toothpick the class carries no scope annotation, so
   * it is never held as a singleton in a scope.
   */
  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
