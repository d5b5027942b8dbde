/*
 * Builds the membership state view model for Toothpick from six dependencies resolved in the
 * requesting scope. Unlike the details factory, it fetches no UserVehicle. Neither scope flag is
 * set, so each request produces a fresh instance.
 */
package com.prisator.membership.presentation.viewmodels;

import toothpick.Factory;
import toothpick.Scope;

public final class HondaMembershipStateViewModel$$Factory implements Factory<HondaMembershipStateViewModel> {
  /**
   * Dependencies come from the scope passed in, not from another scope.
   */
  @Override public Scope getTargetScope(Scope parentScope) {
    return parentScope;
  }

  @Override public HondaMembershipStateViewModel createInstance(Scope scope) {
    final Scope parentScope = getTargetScope(scope);
    com.ralvadex.dm.lib.commons.activities.BaseActivity baseActivity = parentScope.getInstance(com.ralvadex.dm.lib.commons.activities.BaseActivity.class);
    app.navigation.ScreenPresenter screenPresenter = parentScope.getInstance(app.navigation.ScreenPresenter.class);
    com.ralvadex.dm.lib.features.membership.data.repositories.MembershipRepository membershipRepository = parentScope.getInstance(com.ralvadex.dm.lib.features.membership.data.repositories.MembershipRepository.class);
    com.ralvadex.dm.lib.features.profile.UserStore userStore = parentScope.getInstance(com.ralvadex.dm.lib.features.profile.UserStore.class);
    app.di.modules.AppResources appResources = parentScope.getInstance(app.di.modules.AppResources.class);
    com.ralvadex.dm.lib.features.auth.data.NscIdProvider nscIdProvider = parentScope.getInstance(com.ralvadex.dm.lib.features.auth.data.NscIdProvider.class);
    // Arguments must stay in constructor order: activity, presenter, repository, user store,
    // resources, NscIdProvider.
    return new HondaMembershipStateViewModel(baseActivity, screenPresenter, membershipRepository, userStore, appResources, nscIdProvider);
  }

  /**
   * False here and below: the view model is unscoped and not kept as a singleton.
   */
  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
