/*
 * Creates ProofOfOwnershipActivity for a Toothpick scope. createInstance builds the activity with
 * its no-argument constructor and fills it through the members injector made once in the
 * constructor. The factory reports no scope annotation and no singleton flag, and it targets the
 * caller's scope unchanged, so each call yields a new activity.
 */
package com.ralvadex.dm.lib.features.calnevo.presentation.activities;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProofOfOwnershipActivityFactory implements Factory<ProofOfOwnershipActivity> {
	private MemberInjector<ProofOfOwnershipActivity> membersInjector;

	public ProofOfOwnershipActivityFactory() {
		this.membersInjector = new ProofOfOwnershipActivityMembersInjector();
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
	public ProofOfOwnershipActivity createInstance(Scope scope) {
		// The returned scope is not kept; injection below uses the passed scope directly.
		getTargetScope(scope);
		ProofOfOwnershipActivity activity = new ProofOfOwnershipActivity();
		this.membersInjector.inject(activity, scope);
		return activity;
	}
}
