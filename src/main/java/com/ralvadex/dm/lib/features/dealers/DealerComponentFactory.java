package com.ralvadex.dm.lib.features.dealers;

import app.client.core.lib.common.session.AuthSession;
import app.guest.data.CarDataSource;
import app.search.dealers.SearchRepository;

import com.ralvadex.dm.lib.features.auth.data.AuthRepo;
import com.ralvadex.dm.lib.features.auth.data.NscRepository;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;

import m.f_2;

/**
 * Resolves the repositories and session from the scope and builds a new DealerComponent for every
 * call. It is not a singleton.
 */
public final class DealerComponentFactory implements m.a_2<DealerComponent> {
  public DealerComponent createInstance(f_2 scope) {
    getTargetScope(scope);
    DealersRepository dealersRepository = scope.a(DealersRepository.class);
    AuthSession authSession = scope.a(AuthSession.class);
    SearchRepository searchRepository = scope.a(SearchRepository.class);
    NscRepository nscRepository = scope.a(NscRepository.class);
    CarDataSource carDataSource = scope.a(CarDataSource.class);
    AuthRepo authRepo = scope.a(AuthRepo.class);
    return new DealerComponent(dealersRepository, authSession, searchRepository, nscRepository, carDataSource, authRepo);
  }

  /**
   * Returns the given scope unchanged. createInstance resolves everything from it.
   */
  public f_2 getTargetScope(f_2 scope) {
    return scope;
  }

  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  public boolean hasScopeAnnotation() {
    return false;
  }
}
