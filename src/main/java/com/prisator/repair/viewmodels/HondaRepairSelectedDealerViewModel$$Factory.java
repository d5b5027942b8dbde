/*
 * Builds the selected-dealer repair view model for the Toothpick dependency injector.
 * createInstance resolves six constructor dependencies from the given scope, constructs the view
 * model, then runs a member injector declared for the parent RepairSearchFragment on it. The
 * remaining overrides keep the caller's scope unchanged and report no scope or singleton
 * annotation, so each call yields a new instance.
 */
package com.prisator.repair.viewmodels;

import app.location.AuthSession;
import app.navigation.ScreenPresenter;
import app.guest.data.CarDataSource;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.auth.data.NscIdProvider;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;
import com.ralvadex.dm.lib.features.repair.details.RepairFragmentInjector;
import com.ralvadex.dm.lib.features.repair.details.RepairSearchFragment;

import toothpick.Factory;
import toothpick.Scope;

public final class HondaRepairSelectedDealerViewModel$$Factory implements Factory<HondaRepairSelectedDealerViewModel> {
  /**
   * Typed for the parent class RepairSearchFragment, so it accepts the subclass instance built
   * below.
   */
  private toothpick.MemberInjector<RepairSearchFragment> memberInjector = new RepairFragmentInjector();

  @Override
  public HondaRepairSelectedDealerViewModel createInstance(Scope scope) {
    scope = getTargetScope(scope);
    BaseActivity appCompatActivity = scope.getInstance(BaseActivity.class);
    DealersRepository dealersRepository = scope.getInstance(DealersRepository.class);
    CarDataSource carDataSource = scope.getInstance(CarDataSource.class);
    AuthSession authSession = scope.getInstance(AuthSession.class);
    ScreenPresenter screenPresenter = scope.getInstance(ScreenPresenter.class);
    NscIdProvider nscIdProvider = scope.getInstance(NscIdProvider.class);
    HondaRepairSelectedDealerViewModel target = new HondaRepairSelectedDealerViewModel(appCompatActivity, dealersRepository, carDataSource, authSession, screenPresenter, nscIdProvider);
    // Member injection runs only after the constructor returns, so anything it sets is not yet
    // available inside the constructor.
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
