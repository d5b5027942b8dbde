package com.ralvadex.dm.lib.features.inbox.activities;

import c.c.a.a.w.l.inbox.navigation.InboxNavigator;

import com.ralvadex.dm.lib.commons.activities.ActivityInjector;
import com.ralvadex.dm.lib.features.profile.UserStore;

import m.e_2;
import m.f_2;

final public class InboxActivityInjector implements e_2<InboxActivity> {

	private e_2 baseInjector;

	public InboxActivityInjector() {
		baseInjector = new ActivityInjector();
	}

	@Override
	public void inject(InboxActivity instance, f_2 openScopes) {
		// Base fields come first; userStore must be set before onCreate reads it.
		baseInjector.inject(instance, openScopes);

		instance.navigator = openScopes.a(InboxNavigator.class);
		instance.userStore = openScopes.a(UserStore.class);
	}
}
