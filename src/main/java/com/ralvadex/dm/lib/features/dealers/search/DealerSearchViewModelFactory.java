/*
 * Builds a DealerSearchViewModel by resolving its six constructor arguments from a Toothpick
 * scope, with no member injection afterwards. Both annotation checks return false, so the view
 * model is treated as unscoped and not a singleton, and the scope passed in is the one used.
 */
package com.ralvadex.dm.lib.features.dealers.search;

import app.location.AuthSession;
import app.guest.data.CarDataSource;
import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;
import com.ralvadex.dm.lib.features.employees.data.repositories.EmployeeRepository;

import toothpick.Factory;

/**
 * Scope-aware factory for DealerSearchViewModel.
 */
public final class DealerSearchViewModelFactory implements Factory<DealerSearchViewModel> {
  @Override
  public DealerSearchViewModel createInstance(toothpick.Scope scope) {
    // The returned scope is discarded; since getTargetScope returns its argument, every lookup
    // below goes to the scope passed in.
    getTargetScope(scope);
    // Each getInstance resolves a binding by class, so the scope must provide all six types.
    BaseActivity activity = scope.getInstance(BaseActivity.class);
    AuthSession authSession = scope.getInstance(AuthSession.class);
    CarDataSource carDataSource = scope.getInstance(CarDataSource.class);
    DealersRepository dealersRepository = scope.getInstance(DealersRepository.class);
    EmployeeRepository employeeRepository = scope.getInstance(EmployeeRepository.class);
    ScreenPresenter screenPresenter = scope.getInstance(ScreenPresenter.class);
    DealerSearchViewModel instance = new DealerSearchViewModel(activity, authSession, carDataSource, dealersRepository, employeeRepository, screenPresenter);
    return instance;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  /**
   * There's no scope annotation on the class, so just return the current scope.
   */
  @Override
  public toothpick.Scope getTargetScope(toothpick.Scope scope) {
    return scope;
  }
}
