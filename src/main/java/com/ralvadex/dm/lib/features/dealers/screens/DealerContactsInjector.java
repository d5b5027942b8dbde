/*
 * Fills a DealerContactsFragment from a Toothpick scope. FragmentInjector first injects the
 * BaseFragment members, then the presenter and UiMessenger are looked up in the same scope and
 * assigned to the fragment's package-private fields.
 */
package com.ralvadex.dm.lib.features.dealers.screens;

import app.ui.base.FragmentInjector;

import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.dealers.search.FilteredDealersPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DealerContactsInjector implements MemberInjector<DealerContactsFragment> {
  private MemberInjector baseInjector;

  public DealerContactsInjector() {
    this.baseInjector = new FragmentInjector();
  }

  public void inject(DealerContactsFragment object, Scope scope) {
    baseInjector.inject(object, scope);
    object.viewModel = scope.getInstance(FilteredDealersPresenter.class);
    object.valuesFormatter = scope.getInstance(UiMessenger.class);
  }
}
