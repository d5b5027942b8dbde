/*
 * Fills the fields of a PrivacyPoliciesListActivity from a Toothpick scope: ActivityInjector
 * handles the inherited activity members, then the two screen dependencies are looked up.
 */
package com.ralvadex.dm.lib.features.agreement.activities;

import app.agreement.navigation.PrivacyPolicyListScreen;
import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.ActivityInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PrivacyPoliciesListInjector implements MemberInjector<PrivacyPoliciesListActivity> {
  private MemberInjector baseInjector = new ActivityInjector();

  @Override public void inject(PrivacyPoliciesListActivity target, Scope scope) {
    // The inherited activity members are injected first, before this class sets its own two
    // fields.
    baseInjector.inject(target, scope);
    target.privacyPolicyListScreen = scope.getInstance(PrivacyPolicyListScreen.class);
    target.screenPresenter = scope.getInstance(ScreenPresenter.class);
  }
}
