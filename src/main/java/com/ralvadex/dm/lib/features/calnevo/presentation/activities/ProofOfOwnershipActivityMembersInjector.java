/*
 * Fills ProofOfOwnershipActivity's package-private fields from a Toothpick scope. The shared
 * ActivityInjector runs first. Then the flow navigator and the ScreenPresenter are looked up in
 * the same scope and assigned, and onCreate needs both of them.
 */
package com.ralvadex.dm.lib.features.calnevo.presentation.activities;

import app.calnevo.ProofOfOwnershipFlow;
import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.ActivityInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProofOfOwnershipActivityMembersInjector implements MemberInjector<ProofOfOwnershipActivity> {
	private MemberInjector baseInjector;

	public ProofOfOwnershipActivityMembersInjector() {
		this.baseInjector = new ActivityInjector();
	}

	@Override
	public void inject(final ProofOfOwnershipActivity instance, final Scope scope) {
		this.baseInjector.inject(instance, scope);
		instance.navigator = scope.getInstance(ProofOfOwnershipFlow.class);
		instance.presenter = scope.getInstance(ScreenPresenter.class);
	}
}
