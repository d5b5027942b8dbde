package com.ralvadex.dm.lib.features.dealers.search;

import app.guest.data.CarDataSource;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;

import m.a_2;
import m.f_2;

/**
 * Creates a DealersFilterPresenter per request from the passed scope, with no singleton or scope
 * caching.
 */
@SuppressWarnings("ALL")
public final class DealersFilterPresenterFactory implements a_2<DealersFilterPresenter> {
  @Override
  public DealersFilterPresenter createInstance(f_2 scope) {
    scope = getTargetScope(scope);
    BaseActivity baseActivity = scope.a(BaseActivity.class);
    DealersRepository filterStore = scope.a(DealersRepository.class);
    CarDataSource locationProvider = scope.a(CarDataSource.class);
    // The same DealersRepository serves as the presenter's filter store.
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
  public f_2 getTargetScope(f_2 scope) {
    return scope;
  }
}
