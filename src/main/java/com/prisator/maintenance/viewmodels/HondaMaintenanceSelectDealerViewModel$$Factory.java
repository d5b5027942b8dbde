/*
 * Toothpick factory for the Honda dealer-selection view model. It resolves six dependencies from
 * the given scope and passes them to the constructor. It then runs the presenter's member injector
 * on the new object before returning it. Field injection has to follow construction because the
 * injector fills members on an object that already exists.
 */
package com.prisator.maintenance.viewmodels;

import app.guest.data.CarDataSource;
import app.navigation.ScreenPresenter;
import app.location.AuthSession;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.auth.data.NscIdProvider;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;
import com.ralvadex.dm.lib.features.maintenance.typelist.MaintenanceDealerPresenterInjector;
import com.ralvadex.dm.lib.features.maintenance.typelist.MaintenanceDealerPresenter;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class HondaMaintenanceSelectDealerViewModel$$Factory implements Factory<HondaMaintenanceSelectDealerViewModel> {
  /**
   * The view model declares no injected fields of its own, so the injector for the parent
   * presenter covers its members.
   */
  private MemberInjector<MaintenanceDealerPresenter> membersInjector = new MaintenanceDealerPresenterInjector();

  @Override
  public HondaMaintenanceSelectDealerViewModel createInstance(Scope scope) {
    Scope target = getTargetScope(scope);
    BaseActivity activity = target.getInstance(BaseActivity.class);
    // This repository goes to the constructor, which passes it to the parent and also keeps it for
    // the Honda-specific queries.
    DealersRepository dealerSearchFactory = target.getInstance(DealersRepository.class);
    CarDataSource carDataSource = target.getInstance(CarDataSource.class);
    AuthSession authSession = target.getInstance(AuthSession.class);
    ScreenPresenter screenPresenter = target.getInstance(ScreenPresenter.class);
    NscIdProvider nscIdProvider = target.getInstance(NscIdProvider.class);
    HondaMaintenanceSelectDealerViewModel instance = new HondaMaintenanceSelectDealerViewModel(activity, dealerSearchFactory, carDataSource, authSession, screenPresenter, nscIdProvider);
    // Runs after the constructor, against the same target scope, so the parent's injected members
    // are filled before the instance is handed out.
    membersInjector.inject(instance,target);
    return instance;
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
