/*
 * Builds the proof-of-ownership notification view model for Toothpick. createInstance takes the
 * activity, navigator, user store and repository from the given scope and passes them to the
 * constructor. It then runs the member injector to fill rccApi. That order means rccApi is still
 * unset while the constructor runs. The factory reports no scope annotation and returns the passed
 * scope unchanged, and nothing here caches the instance it builds.
 */
package com.prisator.calnevo.presentation.viewmodels;

import app.navigation.ScreenPresenter;
import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.calnevo.data.repositories.ProofOfOwnershipRepository;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class HondaProofOfOwnershipNotificationViewModel$$Factory implements Factory<com.prisator.calnevo.presentation.viewmodels.HondaProofOfOwnershipNotificationViewModel> {
  /**
   * This injector holds no state of its own, so one copy serves every instance the factory builds.
   */
  private MemberInjector<com.prisator.calnevo.presentation.viewmodels.HondaProofOfOwnershipNotificationViewModel> memberInjector = new com.prisator.calnevo.presentation.viewmodels.HondaProofOfOwnershipNotificationViewModel$$MemberInjector();

  @Override public com.prisator.calnevo.presentation.viewmodels.HondaProofOfOwnershipNotificationViewModel createInstance(Scope scope) {
    scope = getTargetScope(scope);
    BaseActivity activity = scope.getInstance(BaseActivity.class);
    ScreenPresenter navigator = scope.getInstance(ScreenPresenter.class);
    UserStore userStore = scope.getInstance(UserStore.class);
    ProofOfOwnershipRepository proofOfOwnershipRepository = scope.getInstance(ProofOfOwnershipRepository.class);
    com.prisator.calnevo.presentation.viewmodels.HondaProofOfOwnershipNotificationViewModel instance = new com.prisator.calnevo.presentation.viewmodels.HondaProofOfOwnershipNotificationViewModel(activity, navigator, userStore, proofOfOwnershipRepository);
    // Field injection happens only after construction, which is why the view model reads rccApi
    // later, in onProveItClick.
    memberInjector.inject(instance, scope);
    return instance;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
