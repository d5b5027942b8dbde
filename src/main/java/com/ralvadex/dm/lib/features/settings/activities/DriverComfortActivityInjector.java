/*
 * Fills DriverComfortActivity's injected fields: the shared ActivityInjector runs on the target
 * first, then the view model is taken from the same scope as a StartBySettingsViewModel.
 */
package com.ralvadex.dm.lib.features.settings.activities;

import app.inbox.settings.StartBySettingsViewModel;

import com.ralvadex.dm.lib.commons.activities.ActivityInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DriverComfortActivityInjector implements MemberInjector<DriverComfortActivity> {
	private MemberInjector baseInjector = new ActivityInjector();

	@Override
	public void inject(DriverComfortActivity target, Scope scope) {
		baseInjector.inject(target, scope);

		target.viewModel = scope.getInstance(StartBySettingsViewModel.class);
	}

}
