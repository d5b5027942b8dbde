/*
 * Fills EmailTripLogbookActivity's injected fields: the shared ActivityInjector runs on the target
 * first, then the view model is taken from the same scope as a ZoneListViewModel.
 */
package com.ralvadex.dm.lib.features.settings.activities;

import app.inbox.settings.ZoneListViewModel;

import com.ralvadex.dm.lib.commons.activities.ActivityInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class EmailTripLogbookActivityInjector implements MemberInjector<EmailTripLogbookActivity> {
	private MemberInjector baseInjector = new ActivityInjector();

	@Override
	public void inject(EmailTripLogbookActivity target, Scope scope) {
		baseInjector.inject(target, scope);

		target.viewModel = scope.getInstance(ZoneListViewModel.class);
	}

}
