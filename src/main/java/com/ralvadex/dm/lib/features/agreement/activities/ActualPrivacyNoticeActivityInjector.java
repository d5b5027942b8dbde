/*
 * Fills the privacy notice activity's fields from a Toothpick scope.
 */
package com.ralvadex.dm.lib.features.agreement.activities;

import app.agreement.viewmodel.PrivacyPolicyLinkViewModel;

import com.ralvadex.dm.lib.commons.activities.ActivityInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Runs the base activity injection, then sets the link view model from the scope.
 */
public final class ActualPrivacyNoticeActivityInjector implements MemberInjector<ActualPrivacyNoticeActivity> {
  private MemberInjector baseInjector = new ActivityInjector();

  @Override public void inject(ActualPrivacyNoticeActivity target, Scope scope) {
    // The base activity fields are injected first, then the link view model is read from the same
    // scope. onCreate registers that view model, so it must be set before the activity is created.
    baseInjector.inject(target, scope);
    target.viewModel = scope.getInstance(PrivacyPolicyLinkViewModel.class);
  }
}
