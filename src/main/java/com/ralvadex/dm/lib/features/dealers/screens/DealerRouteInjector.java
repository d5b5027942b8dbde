/*
 * Gives DealerRouteFactory its injection step. Both the base fragment members and the
 * ShopListViewModel come from the one scope passed in, so that scope must be able to provide
 * ShopListViewModel.
 */
package com.ralvadex.dm.lib.features.dealers.screens;

import app.ui.base.FragmentInjector;

import com.ralvadex.dm.lib.features.dealers.search.ShopListViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Sets the ShopListViewModel into the fragment's presenter field, after the base fragment
 * injection.
 */
public final class DealerRouteInjector implements MemberInjector<DealerShopFragment> {
  private MemberInjector baseInjector;

  public DealerRouteInjector() {
    this.baseInjector = new FragmentInjector();
  }

  public void inject(DealerShopFragment object, Scope scope) {
    baseInjector.inject(object, scope);
    object.presenter = scope.getInstance(ShopListViewModel.class);
  }
}
