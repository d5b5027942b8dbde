/*
 * Builds the help-and-support view model by resolving six dependencies from the given scope and
 * passing them to its constructor in one step. No member injector runs after construction, unlike
 * the dealer-selection factory, so the object gets only what its constructor receives. The scope
 * is used unchanged, and both annotation checks return false, so a new instance is made on each
 * request.
 */
package com.prisator.helpandsupport.viewmodels;

import toothpick.Factory;
import toothpick.Scope;

public final class HondaHelpAndSupportViewModel$$Factory
    implements Factory<HondaHelpAndSupportViewModel> {
  @Override
  public HondaHelpAndSupportViewModel createInstance(Scope scope) {
    Scope parentScope = getTargetScope(scope);
    com.ralvadex.dm.lib.commons.activities.BaseActivity bose =
        parentScope.getInstance(com.ralvadex.dm.lib.commons.activities.BaseActivity.class);
    app.navigation.ScreenPresenter screenPresenter =
        parentScope.getInstance(app.navigation.ScreenPresenter.class);
    serverconfig.sync.ServerConfigSource configRepository =
        parentScope.getInstance(serverconfig.sync.ServerConfigSource.class);
    com.ralvadex.dm.lib.features.auth.data.NscRepository nscRepository =
        parentScope.getInstance(com.ralvadex.dm.lib.features.auth.data.NscRepository.class);
    app.agreement.service.AgreementService agreementRepository =
        parentScope.getInstance(app.agreement.service.AgreementService.class);
    com.ralvadex.dm.lib.features.profile.UserStore userStore =
        parentScope.getInstance(com.ralvadex.dm.lib.features.profile.UserStore.class);
    // Arguments go in constructor order; the BaseActivity resolved here becomes the activity that
    // the view model uses for dialogs and dialing.
    return new HondaHelpAndSupportViewModel(
        bose, screenPresenter, configRepository, nscRepository, agreementRepository, userStore);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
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
