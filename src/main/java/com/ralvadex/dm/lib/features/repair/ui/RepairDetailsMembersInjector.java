/*
 * Fills the base fragment's members via FragmentInjector, then sets flow to the scope's
 * RepairDetailsViewModel, so the details screen and the other repair screens share one view model
 * instance.
 */
package com.ralvadex.dm.lib.features.repair.ui;

import app.ui.base.FragmentInjector;

import com.ralvadex.dm.lib.features.repair.details.RepairDetailsViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class RepairDetailsMembersInjector
    implements MemberInjector<RepairDetailsFragment> {
  private MemberInjector fragmentInjector;

  public RepairDetailsMembersInjector() {
    fragmentInjector = new FragmentInjector();
  }

  @Override public void inject(RepairDetailsFragment target, Scope scope) {
    fragmentInjector.inject(target, scope);
    target.flow = scope.getInstance(RepairDetailsViewModel.class);
  }
}
