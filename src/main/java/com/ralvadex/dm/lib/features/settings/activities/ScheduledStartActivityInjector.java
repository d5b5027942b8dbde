/*
 * Fills ScheduledStartActivity's injected fields: the shared ActivityInjector runs on the target
 * first, then the view model is taken from the same scope as a StartByScheduleViewModel.
 */
package com.ralvadex.dm.lib.features.settings.activities;

import app.inbox.settings.StartByScheduleViewModel;

import com.ralvadex.dm.lib.commons.activities.ActivityInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ScheduledStartActivityInjector implements MemberInjector<ScheduledStartActivity> {
	private MemberInjector baseInjector = new ActivityInjector();

	@Override
	public void inject(ScheduledStartActivity target, Scope scope) {
		baseInjector.inject(target, scope);

		target.viewModel = scope.getInstance(StartByScheduleViewModel.class);
	}

}
