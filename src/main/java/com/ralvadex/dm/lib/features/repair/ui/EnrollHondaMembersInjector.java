/*
 * Injects the base fragment's members through FragmentInjector first, then sets flow to the
 * scope's RepairDetailsViewModel. After this, both the inherited fields such as analytics and the
 * shared view model are ready.
 */
package com.ralvadex.dm.lib.features.repair.ui;

import app.ui.base.FragmentInjector;

import com.ralvadex.dm.lib.features.repair.details.RepairDetailsViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class EnrollHondaMembersInjector
    implements MemberInjector<EnrollHondaFragment> {
  private MemberInjector fragmentInjector;

  public EnrollHondaMembersInjector() {
    fragmentInjector = new FragmentInjector();
  }

  @Override public void inject(EnrollHondaFragment target, Scope scope) {
    fragmentInjector.inject(target, scope);
    target.flow = scope.getInstance(RepairDetailsViewModel.class);
  }
}
