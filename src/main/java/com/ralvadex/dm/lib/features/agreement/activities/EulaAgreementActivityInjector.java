/*
 * Fills the EULA activity's fields from a Toothpick scope.
 */
package com.ralvadex.dm.lib.features.agreement.activities;

import app.agreement.viewmodel.AgreementViewModel;

import com.ralvadex.dm.lib.commons.activities.ActivityInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Runs the base activity injection, then sets the agreement view model from the scope.
 */
public final class EulaAgreementActivityInjector implements MemberInjector<EulaAgreementActivity> {
  private MemberInjector baseInjector = new ActivityInjector();

  @Override public void inject(EulaAgreementActivity target, Scope scope) {
    // Base activity fields are injected first, then the agreement view model from the same scope.
    // onCreate registers and binds that view model, so it must be set beforehand.
    baseInjector.inject(target, scope);
    target.viewModel = scope.getInstance(AgreementViewModel.class);
  }
}
