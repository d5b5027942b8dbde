/*
 * Fills the presenter and navigator fields that RepairServiceActivity.onCreate passes on without
 * null checks, taking both from the scope given to inject; the superclass injection step runs
 * first, on the same scope.
 */
package com.ralvadex.dm.lib.features.repair;

import com.ralvadex.dm.lib.commons.activities.ActivityInjector;
import com.ralvadex.dm.lib.features.repair.details.RepairDetailsViewModel;
import com.ralvadex.dm.lib.features.repair.navigation.RepairNavigator;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Runs the ActivityInjector first so base-class fields are set before the repair flow and its
 * navigator, which RepairFlowModule keeps one of per scope.
 */
public final class RepairServiceActivityInjector implements MemberInjector<RepairServiceActivity> {

  private MemberInjector superMemberInjector = new ActivityInjector();

  @Override
  public void inject(RepairServiceActivity target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(RepairDetailsViewModel.class);
    target.navigator = scope.getInstance(RepairNavigator.class);
  }
}
