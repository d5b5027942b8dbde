/*
 * Toothpick factory for the repair details view model. It resolves seven dependencies from the
 * scope, passes them to the constructor in a fixed order, then runs the member injector to set the
 * analytics, dealer and repository fields. Each call yields a new instance, since the factory
 * reports neither a singleton nor a scope annotation.
 */
package com.ralvadex.dm.lib.features.repair.details;

import app.attach.viewmodel.AttachViewModel;
import app.navigation.ScreenPresenter;
import app.services.presenter.ServicesPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.auth.data.NscRepository;
import com.ralvadex.dm.lib.features.dealers.DealerService2;
import com.ralvadex.dm.lib.features.profile.UserStore;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class RepairPresenterFactory implements Factory<RepairDetailsViewModel> {
  private MemberInjector<RepairDetailsViewModel> injector;

  public RepairPresenterFactory() {
    super();
    this.injector = new RepairPresenterInjector();
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public RepairDetailsViewModel createInstance(Scope scope) {
    getTargetScope(scope);
    BaseActivity activity = scope.getInstance(BaseActivity.class);
    ScreenPresenter router = scope.getInstance(ScreenPresenter.class);
    AttachViewModel attachViewModel = scope.getInstance(AttachViewModel.class);
    UserStore userStore = scope.getInstance(UserStore.class);
    ServicesPresenter servicesTracker = scope.getInstance(ServicesPresenter.class);
    DealerService2 dealerStore = scope.getInstance(DealerService2.class);
    NscRepository onboardingApi = scope.getInstance(NscRepository.class);
    // The argument order must match the view model's constructor. The same dealer service type is
    // also assigned to a field later by the member injector.
    RepairDetailsViewModel instance = new RepairDetailsViewModel(activity, router, attachViewModel,
        userStore, servicesTracker, dealerStore, onboardingApi);
    injector.inject(instance, scope);
    return instance;
  }
}
