/*
 * Creates ProofOfOwnershipInfoActivity for a Toothpick scope. createInstance calls the no-argument
 * constructor and hands the instance to the members injector built once in the constructor. With
 * no scope annotation, no singleton flag and the caller's scope as target, each call produces a
 * separate activity.
 */
package com.ralvadex.dm.lib.features.calnevo.presentation.activities;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProofOfOwnershipInfoActivityFactory implements Factory<ProofOfOwnershipInfoActivity> {
	private MemberInjector<ProofOfOwnershipInfoActivity> membersInjector;

	public ProofOfOwnershipInfoActivityFactory() {
		this.membersInjector = new ProofOfOwnershipInfoActivityMembersInjector();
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
	public ProofOfOwnershipInfoActivity createInstance(Scope scope) {
		// The target scope result is discarded; injection below uses the given scope itself.
		getTargetScope(scope);
		ProofOfOwnershipInfoActivity activity = new ProofOfOwnershipInfoActivity();
		this.membersInjector.inject(activity, scope);
		return activity;
	}
}
