package com.ralvadex.dm.lib.features.dealers.search;

import app.navigation.ScreenPresenter;

import m.e_2;
import m.f_2;

/**
 * Injects dependencies into DealersListPresenter
 * after it was instantiated
 */
public final class DealersListPresenterInjector implements e_2<DealersListPresenter> {
  @Override
  public void inject(DealersListPresenter instance, f_2 scope) {
    // The router is a ScreenPresenter resolved from the same scope as the constructor arguments.
    instance.router = scope.a(ScreenPresenter.class);
  }
}
