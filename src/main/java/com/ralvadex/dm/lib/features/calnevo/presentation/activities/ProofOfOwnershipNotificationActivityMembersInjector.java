/*
 * Fills ProofOfOwnershipNotificationActivity's package-private fields from a Toothpick scope. The
 * shared ActivityInjector runs first. Then the flow navigator and the ScreenPresenter are resolved
 * from the same scope, and onCreate needs both before it starts the screen chain.
 */
package com.ralvadex.dm.lib.features.calnevo.presentation.activities;

import app.calnevo.ProofOfOwnershipFlow;
import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.ActivityInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProofOfOwnershipNotificationActivityMembersInjector implements MemberInjector<ProofOfOwnershipNotificationActivity> {
	private MemberInjector baseInjector;

	public ProofOfOwnershipNotificationActivityMembersInjector() {
		this.baseInjector = new ActivityInjector();
	}

	@Override
	public void inject(final ProofOfOwnershipNotificationActivity instance, final Scope scope) {
		this.baseInjector.inject(instance, scope);
		instance.navigator = scope.getInstance(ProofOfOwnershipFlow.class);
		instance.presenter = scope.getInstance(ScreenPresenter.class);
	}
}
