/*
 * Sets the router field of an already built DealersListPresenter from the ScreenPresenter binding
 * in the given scope.
 */
package com.ralvadex.dm.lib.features.dealers.search;

import app.navigation.ScreenPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Injects dependencies into DealersListPresenter
 * after it was instantiated
 */
public final class DealersListPresenterInjector implements MemberInjector<DealersListPresenter> {
  @Override
  public void inject(DealersListPresenter instance, Scope scope) {
    instance.router = scope.getInstance(ScreenPresenter.class);
  }
}
