package com.prisator.repair.viewmodels;

import core.client.android.app.common.auth.AuthSession;
import app.navigation.ScreenPresenter;
import app.guest.data.CarDataSource;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.auth.data.NscIdProvider;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;
import com.ralvadex.dm.lib.features.repair.details.RepairFragmentInjector;
import com.ralvadex.dm.lib.features.repair.details.RepairSearchFragment;

import m.a_2;
import m.f_2;

/**
 * Builds the view model from the given scope; the constructor dependencies are read from the scope
 * before member injection runs.
 */
public final class HondaRepairSelectedDealerViewModel$$Factory implements a_2<HondaRepairSelectedDealerViewModel> {
  private m.e_2<RepairSearchFragment> memberInjector = new RepairFragmentInjector();

  @Override
  public HondaRepairSelectedDealerViewModel createInstance(f_2 scope) {
    // The scope is used as passed, so every dependency comes from the caller's scope.
    scope = getTargetScope(scope);
    BaseActivity appCompatActivity = scope.a(BaseActivity.class);
    DealersRepository dealersRepository = scope.a(DealersRepository.class);
    CarDataSource carDataSource = scope.a(CarDataSource.class);
    AuthSession authSession = scope.a(AuthSession.class);
    ScreenPresenter screenPresenter = scope.a(ScreenPresenter.class);
    NscIdProvider nscIdProvider = scope.a(NscIdProvider.class);
    HondaRepairSelectedDealerViewModel target = new HondaRepairSelectedDealerViewModel(appCompatActivity, dealersRepository, carDataSource, authSession, screenPresenter, nscIdProvider);
    // Fields declared on RepairSearchFragment are filled only after construction, so the
    // constructor must not rely on them.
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
