package com.prisator.repair.viewmodels;

import app.attach.viewmodel.AttachViewModel;
import app.navigation.ScreenPresenter;
import app.services.presenter.ServicesPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.auth.data.NscRepository;
import com.ralvadex.dm.lib.features.dealers.DealerService;
import com.ralvadex.dm.lib.features.profile.UserStore;

import m.a_2;
import m.f_2;

/**
 * Builds the view model from the given scope; the constructor dependencies are read from the
 * scope, then the member injector fills the remaining fields.
 */
public final class HondaRepairServiceViewModel$$Factory implements a_2<HondaRepairServiceViewModel> {
  private m.e_2<HondaRepairServiceViewModel> memberInjector = new HondaRepairServiceViewModel$$MemberInjector();

  @Override
  public HondaRepairServiceViewModel createInstance(f_2 scope) {
    // The scope is used as passed, so every dependency comes from the caller's scope.
    scope = getTargetScope(scope);
    BaseActivity appCompatActivity = scope.a(BaseActivity.class);
    ScreenPresenter screenPresenter = scope.a(ScreenPresenter.class);
    AttachViewModel attachFileViewModel = scope.a(AttachViewModel.class);
    UserStore userStore = scope.a(UserStore.class);
    ServicesPresenter servicesPresenter = scope.a(ServicesPresenter.class);
    DealerService dealerService = scope.a(DealerService.class);
    NscRepository nscRepository = scope.a(NscRepository.class);
    HondaRepairServiceViewModel target = new HondaRepairServiceViewModel(appCompatActivity, screenPresenter, attachFileViewModel, userStore, servicesPresenter, dealerService, nscRepository);
    // Fields such as analytics and repairInteractor are set only here, after the constructor.
    memberInjector.inject(target, scope);
    return target;
  }

  @Override
  public f_2 getTargetScope(f_2 scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // No singleton or scope annotation: each call creates a new instance.
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
