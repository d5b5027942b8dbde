/*
 * Fills a DealerInfoFragment from a Toothpick scope. FragmentInjector handles the BaseFragment
 * members, and DealerActionViewModel is then resolved from the same scope into the fragment's
 * field.
 */
package com.ralvadex.dm.lib.features.dealers.screens;

import app.ui.base.FragmentInjector;

import com.ralvadex.dm.lib.features.dealers.search.DealerActionViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DealerInfoInjector implements MemberInjector<DealerInfoFragment> {
  private MemberInjector baseInjector;

  public DealerInfoInjector() {
    this.baseInjector = new FragmentInjector();
  }

  public void inject(DealerInfoFragment object, Scope scope) {
    baseInjector.inject(object, scope);
    object.viewModel = scope.getInstance(DealerActionViewModel.class);
  }
}
