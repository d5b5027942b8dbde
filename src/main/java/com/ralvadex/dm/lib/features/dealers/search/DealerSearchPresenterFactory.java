/*
 * Toothpick factory that builds a DealersListUpdater from five dependencies taken from the given
 * scope. Unlike DealerPresenterFactory it runs no member injector afterwards, so the object gets
 * everything through its constructor.
 */
package com.ralvadex.dm.lib.features.dealers.search;

import app.location.AuthSession;
import app.navigation.ScreenPresenter;
import app.guest.data.CarDataSource;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class DealerSearchPresenterFactory implements Factory<DealersListUpdater> {
  @Override public DealersListUpdater createInstance(Scope scope) {
    getTargetScope(scope);
    com.ralvadex.dm.lib.commons.activities.BaseActivity baseActivity = scope.getInstance(BaseActivity.class);
    ScreenPresenter screenPresenter = scope.getInstance(ScreenPresenter.class);
    CarDataSource carDataSource = scope.getInstance(CarDataSource.class);
    AuthSession locationProvider = scope.getInstance(AuthSession.class);
    DealersRepository favoritesRepository = scope.getInstance(DealersRepository.class);
    // Argument order must match the DealersListUpdater constructor's parameter order.
    return new DealersListUpdater(baseActivity, screenPresenter, carDataSource, locationProvider, favoritesRepository);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * No scope annotation and no singleton-in-scope annotation are declared, so this factory ties
   * instances to no particular scope.
   */
  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
