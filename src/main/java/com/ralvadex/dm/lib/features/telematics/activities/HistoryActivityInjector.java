/*
 * Member injector that forwards every call to its single ActivityInjector instance, so only the
 * fields that BaseActivity declares are filled from the given scope.
 */
package com.ralvadex.dm.lib.features.telematics.activities;

import com.ralvadex.dm.lib.commons.activities.ActivityInjector;
import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * The activity has no members of its own; only the base activity members are injected.
 */
public final class HistoryActivityInjector implements MemberInjector<HistoryActivity> {

  private MemberInjector<BaseActivity> parentInjector = new ActivityInjector();

  @Override
  public void inject(HistoryActivity target, Scope scope) {
    parentInjector.inject(target, scope);
  }
}
