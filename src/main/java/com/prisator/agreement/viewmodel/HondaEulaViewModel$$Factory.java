/*
 * Toothpick factory for the EULA view model. createInstance resolves the activity, user store, Nsc
 * repository and agreement service from the scope it is given, and passes them to the constructor
 * in that order. getTargetScope returns the scope unchanged and both annotation flags return
 * false. createInstance therefore builds a new view model on every call from whatever bindings
 * that scope or its parents hold.
 */
package com.prisator.agreement.viewmodel;

import app.agreement.service.AgreementService;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.auth.data.NscRepository;
import com.ralvadex.dm.lib.features.profile.UserStore;

import toothpick.Factory;
import toothpick.Scope;

public final class HondaEulaViewModel$$Factory implements Factory<HondaEulaViewModel> {

  @Override
  public HondaEulaViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    BaseActivity activity = targetScope.getInstance(BaseActivity.class);
    UserStore userStore = targetScope.getInstance(UserStore.class);
    NscRepository nscRepository = targetScope.getInstance(NscRepository.class);
    AgreementService agreementService = targetScope.getInstance(AgreementService.class);
    return new HondaEulaViewModel(activity, userStore, nscRepository, agreementService);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // no scope annotation found on factory, so do not restrict the scope tree navigation.
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
