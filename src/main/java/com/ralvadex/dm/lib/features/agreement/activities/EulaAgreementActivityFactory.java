/*
 * Toothpick factory for the EULA screen; each call builds a fresh activity with its fields
 * injected.
 */
package com.ralvadex.dm.lib.features.agreement.activities;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Creates the activity and injects its fields from the given scope; no scope annotation, so the
 * scope is used as passed.
 */
public final class EulaAgreementActivityFactory implements Factory<EulaAgreementActivity> {
	private MemberInjector<EulaAgreementActivity> membersInjector = new EulaAgreementActivityInjector();

	@Override
	public EulaAgreementActivity createInstance(Scope scope) {
		// The scope comes back unchanged, so the agreement view model is looked up in the caller's
		// scope.
		scope = getTargetScope(scope);
		EulaAgreementActivity instance = new EulaAgreementActivity();
		membersInjector.inject(instance, scope);
		return instance;
	}

	@Override
	public boolean hasScopeAnnotation() {
		return false;
	}

	@Override
	public boolean hasProvidesSingletonInScopeAnnotation() {
		// False means the instance is not kept in the scope, so every request gets a new activity.
		return false;
	}

	@Override
	public Scope getTargetScope(Scope scope) {
		return scope;
	}
}
