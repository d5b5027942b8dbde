/*
 * Sets DealersRouter's presenter from the Toothpick scope; DealersRouterProvider runs it right
 * after building the router.
 */
package com.ralvadex.dm.lib.features.dealers.screens2;

import com.ralvadex.dm.lib.features.dealers.search.DealersListPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DealersRouterInjector implements MemberInjector<DealersRouter> {
  @Override public void inject(DealersRouter target, Scope scope) {
    target.presenter = scope.getInstance(DealersListPresenter.class);
  }
}
