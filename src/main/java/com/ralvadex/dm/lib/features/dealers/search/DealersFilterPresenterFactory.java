/*
 * Toothpick factory that builds a DealersFilterPresenter from the BaseActivity, DealersRepository
 * and CarDataSource bound in the given scope. Both annotation checks return false and
 * getTargetScope returns the scope unchanged, so every call creates a new presenter resolved from
 * the caller's scope.
 */
package com.ralvadex.dm.lib.features.dealers.search;

import app.guest.data.CarDataSource;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class DealersFilterPresenterFactory implements Factory<DealersFilterPresenter> {
  @Override
  public DealersFilterPresenter createInstance(Scope scope) {
    scope = getTargetScope(scope);
    BaseActivity baseActivity = scope.getInstance(BaseActivity.class);
    DealersRepository filterStore = scope.getInstance(DealersRepository.class);
    CarDataSource locationProvider = scope.getInstance(CarDataSource.class);
    return new DealersFilterPresenter(baseActivity, filterStore, locationProvider);
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
