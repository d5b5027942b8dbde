/*
 * A Toolbox member injector for HistoryActivity. It fills the BaseActivity fields through
 * ActivityInjector, then takes the HistoryPresenter from the same scope into the navigator field.
 * HistoryActivity later passes that field to setNavigator.
 */
package com.ralvadex.dm.lib.features.telematics.activities;

import app.telematics.history.HistoryPresenter;

import com.ralvadex.dm.lib.commons.activities.ActivityInjector;
import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Injects the base activity members, then the history navigator.
 */
public final class HistoryActivityInjector implements MemberInjector<HistoryActivity> {

  /**
   * Each injector instance holds its own parent injector for the base activity fields.
   */
  private MemberInjector<BaseActivity> parentInjector = new ActivityInjector();

  @Override
  public void inject(HistoryActivity target, Scope scope) {
    parentInjector.inject(target, scope);
    // The presenter comes from the scope passed in, which is the one built by the activity's
    // history module.
    target.navigator = scope.getInstance(HistoryPresenter.class);
  }
}
