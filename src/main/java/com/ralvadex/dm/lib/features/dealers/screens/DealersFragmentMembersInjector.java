/*
 * Fills DealerSelectFragment's injected fields from a Toothpick scope after FragmentInjector has
 * handled the members it covers.
 */
package com.ralvadex.dm.lib.features.dealers.screens;

import app.ui.base.FragmentInjector;

import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.dealers.search.BaseDealerSearchFragment;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DealersFragmentMembersInjector implements MemberInjector<DealerSelectFragment> {
  private MemberInjector baseInjector;

  public DealersFragmentMembersInjector(
      ) {
    baseInjector = new FragmentInjector(
    );
  }

  @Override
  public void inject(DealerSelectFragment target, Scope scope) {
    baseInjector.inject(target, scope);
    // viewModel is taken as the scope's BaseDealerSearchFragment instance, and valuesFormatter as
    // its UiMessenger.
    target.viewModel = scope.getInstance(BaseDealerSearchFragment.class);
    target.valuesFormatter = scope.getInstance(UiMessenger.class);
  }
}
