/*
 * Creates ProofOfOwnershipNotificationActivity for a Toothpick scope. createInstance builds the
 * activity with its no-argument constructor and injects it through the members injector created in
 * the constructor. Because there is no scope annotation or singleton flag and the target scope is
 * the caller's own, every call returns a new instance.
 */
package com.ralvadex.dm.lib.features.calnevo.presentation.activities;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProofOfOwnershipNotificationActivityFactory implements Factory<ProofOfOwnershipNotificationActivity> {
	private MemberInjector<ProofOfOwnershipNotificationActivity> membersInjector;

	public ProofOfOwnershipNotificationActivityFactory() {
		this.membersInjector = new ProofOfOwnershipNotificationActivityMembersInjector();
	}

	@Override
	public boolean hasScopeAnnotation() {
		return false;
	}

	@Override
	public Scope getTargetScope(Scope scope) {
		return scope;
	}

	@Override
	public boolean hasProvidesSingletonInScopeAnnotation() {
		return false;
	}

	@Override
	public ProofOfOwnershipNotificationActivity createInstance(Scope scope) {
		// The result is unused; the members injector gets the passed scope directly.
		getTargetScope(scope);
		ProofOfOwnershipNotificationActivity activity = new ProofOfOwnershipNotificationActivity();
		this.membersInjector.inject(activity, scope);
		return activity;
	}
}
