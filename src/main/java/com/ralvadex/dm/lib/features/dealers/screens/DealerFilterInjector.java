/*
 * Fills a DealerFilterFragment from a Toothpick scope. FragmentInjector injects the BaseFragment
 * members first, then DealersFilterPresenter is looked up in the same scope and assigned to the
 * fragment.
 */
package com.ralvadex.dm.lib.features.dealers.screens;

import app.ui.base.FragmentInjector;

import com.ralvadex.dm.lib.features.dealers.search.DealersFilterPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DealerFilterInjector implements MemberInjector<DealerFilterFragment> {
  private MemberInjector baseInjector;

  public DealerFilterInjector() {
    this.baseInjector = new FragmentInjector();
  }

  public void inject(DealerFilterFragment object, Scope scope) {
    baseInjector.inject(object, scope);
    object.viewModel = scope.getInstance(DealersFilterPresenter.class);
  }
}
