package com.ralvadex.dm.lib.features.dealers.screens2;

import com.ralvadex.dm.lib.features.dealers.search.DealersListPresenter;

import m.e_2;
import m.f_2;

/**
 * Fills DealersRouter's package-private presenter field from the given scope.
 */
public final class DealersRouterInjector implements e_2<DealersRouter> {
  @Override public void inject(DealersRouter target, f_2 scope) {
    target.presenter = scope.a(DealersListPresenter.class);
  }
}
