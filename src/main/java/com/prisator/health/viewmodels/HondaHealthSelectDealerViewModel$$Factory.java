/*
 * Builds the dealer-selection view model for the health feature by resolving six dependencies from
 * the given scope, passing them to the constructor and then running a member injector on the new
 * object. The scope is used unchanged, and both annotation checks return false, so each request
 * creates a fresh instance.
 */
package com.prisator.health.viewmodels;

import app.health.check.presenter.HealthDealersListViewModel;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class HondaHealthSelectDealerViewModel$$Factory implements Factory<HondaHealthSelectDealerViewModel> {
  /**
   * The injector is typed to the superclass, so it fills the injectable members declared by
   * HealthDealersListViewModel, not by the subclass.
   */
  private MemberInjector<HealthDealersListViewModel> memberInjector =
      new app.health.check.presenter.HealthDealersListMembersInjector();

  @Override
  public HondaHealthSelectDealerViewModel createInstance(Scope scope) {
    Scope parentScope = getTargetScope(scope);
    com.ralvadex.dm.lib.commons.activities.BaseActivity bose =
        parentScope.getInstance(com.ralvadex.dm.lib.commons.activities.BaseActivity.class);
    com.ralvadex.dm.lib.features.dealers.fake.DealersRepository dealerQueries =
        parentScope.getInstance(com.ralvadex.dm.lib.features.dealers.fake.DealersRepository.class);
    app.guest.data.CarDataSource ds =
        parentScope.getInstance(app.guest.data.CarDataSource.class);
    app.location.AuthSession as =
        parentScope.getInstance(app.location.AuthSession.class);
    app.navigation.ScreenPresenter presenter =
        parentScope.getInstance(app.navigation.ScreenPresenter.class);
    com.ralvadex.dm.lib.features.auth.data.NscIdProvider nscIds =
        parentScope.getInstance(com.ralvadex.dm.lib.features.auth.data.NscIdProvider.class);
    HondaHealthSelectDealerViewModel instance =
        new HondaHealthSelectDealerViewModel(bose, dealerQueries, ds, as, presenter, nscIds);
    // Injection runs after construction, so injected members are not yet set while the constructor
    // runs.
    memberInjector.inject(instance, parentScope);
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
