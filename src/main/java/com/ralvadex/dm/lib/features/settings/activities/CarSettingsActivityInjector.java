/*
 * Fills CarSettingsActivity's injected fields: the shared ActivityInjector runs on the target
 * first, then navigator is taken from the scope as a SettingsScreen and viewModel as a
 * SettingsRouter.
 */
package com.ralvadex.dm.lib.features.settings.activities;

import app.settings.nav.SettingsRouter;
import app.settings.nav.SettingsScreen;

import com.ralvadex.dm.lib.commons.activities.ActivityInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CarSettingsActivityInjector implements MemberInjector<CarSettingsActivity> {
	private MemberInjector baseInjector = new ActivityInjector();

	@Override
	public void inject(CarSettingsActivity target, Scope scope) {
		baseInjector.inject(target, scope);

		target.navigator = scope.getInstance(SettingsScreen.class);
		target.viewModel = scope.getInstance(SettingsRouter.class);
	}

}
