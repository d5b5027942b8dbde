/*
 * Fills an InboxActivity from a Toothpick scope. The shared activity fields are set through
 * ActivityInjector first, then the InboxNavigator and the UserStore that onCreate checks.
 */
package com.ralvadex.dm.lib.features.inbox.activities;

import c.c.a.a.w.l.inbox.navigation.InboxNavigator;

import com.ralvadex.dm.lib.commons.activities.ActivityInjector;
import com.ralvadex.dm.lib.features.profile.UserStore;

import toothpick.MemberInjector;
import toothpick.Scope;

final public class InboxActivityInjector implements MemberInjector<InboxActivity> {

	private MemberInjector baseInjector;

	public InboxActivityInjector() {
		baseInjector = new ActivityInjector();
	}

	@Override
	public void inject(InboxActivity instance, Scope openScopes) {
		baseInjector.inject(instance, openScopes);

		instance.navigator = openScopes.getInstance(InboxNavigator.class);
		instance.userStore = openScopes.getInstance(UserStore.class);
	}
}
