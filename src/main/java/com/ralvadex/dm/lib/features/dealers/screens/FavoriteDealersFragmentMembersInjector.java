/*
 * Fills FavoriteDealersFragment's package-private fields from a Toothpick scope, after
 * FragmentInjector has injected the base fragment's own members.
 */
package com.ralvadex.dm.lib.features.dealers.screens;

import app.ui.base.FragmentInjector;

import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.dealers.search.DealersListUpdater;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class FavoriteDealersFragmentMembersInjector implements MemberInjector<FavoriteDealersFragment> {
  private MemberInjector baseInjector;

  public FavoriteDealersFragmentMembersInjector(
      ) {
    baseInjector = new FragmentInjector(
    );
  }

  @Override
  public void inject(FavoriteDealersFragment target, Scope scope) {
    baseInjector.inject(target, scope);
    // viewModel comes from the scope's DealersListUpdater binding, which DealersModule binds
    // without singletonInScope, and valuesFormatter from its UiMessenger.
    target.viewModel = scope.getInstance(DealersListUpdater.class);
    target.valuesFormatter = scope.getInstance(UiMessenger.class);
  }
}
