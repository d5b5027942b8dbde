package com.ralvadex.dm.lib.features.dealers.search;

import app.navigation.ScreenPresenter;
import app.core.session.AuthSession;
import app.guest.data.CarDataSource;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;

import m.a_2;
import m.f_2;

/**
 * Builds a new FilteredDealersPresenter per request, pulling each constructor argument from the
 * given scope.
 */
@SuppressWarnings("ALL")
public final class FilteredDealersPresenterFactory implements a_2<FilteredDealersPresenter> {
  @Override
  public FilteredDealersPresenter createInstance(f_2 scope) {
    // The target scope is the passed scope itself, so lookups resolve where the caller asked.
    scope = getTargetScope(scope);
    BaseActivity baseActivity = scope.a(BaseActivity.class);
    DealersRepository dealersRepository = scope.a(DealersRepository.class);
    CarDataSource carDataSource = scope.a(CarDataSource.class);
    AuthSession authSession = scope.a(AuthSession.class);
    ScreenPresenter router = scope.a(ScreenPresenter.class);
    // Argument order must match the FilteredDealersPresenter constructor; the repository doubles
    // as the filter store.
    return new FilteredDealersPresenter(baseActivity, dealersRepository, carDataSource, authSession, router);
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // Both annotation checks report false, so no instance is cached in the scope.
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
