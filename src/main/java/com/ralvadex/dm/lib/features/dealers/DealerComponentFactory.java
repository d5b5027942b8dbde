/*
 * Toothpick factory that builds a DealerComponent. It pulls each of the six constructor
 * dependencies from the given scope in parameter order and passes them straight to the
 * constructor.
 */
package com.ralvadex.dm.lib.features.dealers;

import app.location.AuthSession;
import app.guest.data.CarDataSource;
import app.search.dealers.SearchRepository;

import com.ralvadex.dm.lib.features.auth.data.AuthRepo;
import com.ralvadex.dm.lib.features.auth.data.NscRepository;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;

import toothpick.Scope;

public final class DealerComponentFactory implements toothpick.Factory<DealerComponent> {
  public DealerComponent createInstance(Scope scope) {
    // The target scope is the scope passed in, so every dependency below is resolved from it.
    getTargetScope(scope);
    DealersRepository dealersRepository = scope.getInstance(DealersRepository.class);
    AuthSession authSession = scope.getInstance(AuthSession.class);
    SearchRepository searchRepository = scope.getInstance(SearchRepository.class);
    NscRepository nscRepository = scope.getInstance(NscRepository.class);
    CarDataSource carDataSource = scope.getInstance(CarDataSource.class);
    AuthRepo authRepo = scope.getInstance(AuthRepo.class);
    return new DealerComponent(dealersRepository, authSession, searchRepository, nscRepository, carDataSource, authRepo);
  }

  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * This flag and the one below are both false, so Toothpick treats the component as unscoped and
   * calls createInstance for each request instead of keeping one instance.
   */
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  public boolean hasScopeAnnotation() {
    return false;
  }
}
