/*
 * Fills ProofOfOwnershipInfoActivity from a Toothpick scope. It runs the shared ActivityInjector
 * first, then sets the userStore field that onCreate subscribes to, taken from the same scope.
 */
package com.ralvadex.dm.lib.features.calnevo.presentation.activities;

import com.ralvadex.dm.lib.commons.activities.ActivityInjector;
import com.ralvadex.dm.lib.features.profile.UserStore;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProofOfOwnershipInfoActivityMembersInjector implements MemberInjector<ProofOfOwnershipInfoActivity> {
	private MemberInjector baseInjector;

	public ProofOfOwnershipInfoActivityMembersInjector() {
		this.baseInjector = new ActivityInjector();
	}

	@Override
	public void inject(final ProofOfOwnershipInfoActivity instance, final Scope scope) {
		this.baseInjector.inject(instance, scope);
		instance.userStore = scope.getInstance(UserStore.class);
	}
}
