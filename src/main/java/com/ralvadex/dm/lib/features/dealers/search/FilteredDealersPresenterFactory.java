/*
 * Toothpick factory that builds a FilteredDealersPresenter from the BaseActivity,
 * DealersRepository, CarDataSource, AuthSession and ScreenPresenter bound in the given scope. Both
 * annotation checks return false and the target scope is the scope passed in, so each call creates
 * a new presenter.
 */
package com.ralvadex.dm.lib.features.dealers.search;

import app.navigation.ScreenPresenter;
import app.location.AuthSession;
import app.guest.data.CarDataSource;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class FilteredDealersPresenterFactory implements Factory<FilteredDealersPresenter> {
  @Override
  public FilteredDealersPresenter createInstance(Scope scope) {
    scope = getTargetScope(scope);
    BaseActivity baseActivity = scope.getInstance(BaseActivity.class);
    DealersRepository dealersRepository = scope.getInstance(DealersRepository.class);
    CarDataSource carDataSource = scope.getInstance(CarDataSource.class);
    AuthSession authSession = scope.getInstance(AuthSession.class);
    ScreenPresenter router = scope.getInstance(ScreenPresenter.class);
    // Constructing the presenter also subscribes it to the repository's filter stream, so the
    // created instance is already receiving filters.
    return new FilteredDealersPresenter(baseActivity, dealersRepository, carDataSource, authSession, router);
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
