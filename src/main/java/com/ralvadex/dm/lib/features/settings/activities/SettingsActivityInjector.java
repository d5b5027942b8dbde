package com.ralvadex.dm.lib.features.settings.activities;

import app.inbox.settings.ProfileViewModel;

import com.ralvadex.dm.lib.commons.activities.ActivityInjector;
import com.ralvadex.dm.lib.commons.config.AppConfig;
import com.ralvadex.dm.lib.features.profile.UserStore;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * The user store, view model and config set here are all read in onCreate and buildSections; if any is
 * missing those methods fail.
 */
public final class SettingsActivityInjector implements MemberInjector<SettingsActivity> {
	private MemberInjector baseInjector = new ActivityInjector();

	@Override
	public void inject(SettingsActivity target, Scope scope) {
		baseInjector.inject(target, scope);

		target.userStore = scope.getInstance(UserStore.class);
		target.settingsViewModel = scope.getInstance(ProfileViewModel.class);
		target.appConfig = scope.getInstance(AppConfig.class);
		target.navigator = scope.getInstance(app.settings.nav.SettingsScreen.class);
	}

}
