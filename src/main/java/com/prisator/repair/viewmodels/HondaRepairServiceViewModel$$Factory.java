/*
 * Builds the repair service view model for the Toothpick dependency injector. createInstance
 * resolves seven constructor dependencies from the given scope, constructs the view model and then
 * runs its member injector, which sets the fields the constructor does not take. The other
 * overrides keep the caller's scope and declare no scope or singleton annotation, so a new
 * instance is made for each request.
 */
package com.prisator.repair.viewmodels;

import app.attach.viewmodel.AttachViewModel;
import app.navigation.ScreenPresenter;
import app.services.presenter.ServicesPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.auth.data.NscRepository;
import com.ralvadex.dm.lib.features.dealers.DealerService2;
import com.ralvadex.dm.lib.features.profile.UserStore;

import toothpick.Factory;
import toothpick.Scope;

public final class HondaRepairServiceViewModel$$Factory implements Factory<HondaRepairServiceViewModel> {
  private toothpick.MemberInjector<HondaRepairServiceViewModel> memberInjector = new HondaRepairServiceViewModel$$MemberInjector();

  @Override
  public HondaRepairServiceViewModel createInstance(Scope scope) {
    scope = getTargetScope(scope);
    BaseActivity appCompatActivity = scope.getInstance(BaseActivity.class);
    ScreenPresenter screenPresenter = scope.getInstance(ScreenPresenter.class);
    AttachViewModel attachFileViewModel = scope.getInstance(AttachViewModel.class);
    UserStore userStore = scope.getInstance(UserStore.class);
    ServicesPresenter servicesPresenter = scope.getInstance(ServicesPresenter.class);
    DealerService2 dealerService = scope.getInstance(DealerService2.class);
    NscRepository nscRepository = scope.getInstance(NscRepository.class);
    HondaRepairServiceViewModel target = new HondaRepairServiceViewModel(appCompatActivity, screenPresenter, attachFileViewModel, userStore, servicesPresenter, dealerService, nscRepository);
    // Field injection follows construction, so the analytics, repository and API fields are still
    // null while the constructor runs.
    memberInjector.inject(target, scope);
    return target;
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
