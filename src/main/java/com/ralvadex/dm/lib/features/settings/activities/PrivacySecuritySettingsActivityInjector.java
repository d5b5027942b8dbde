/*
 * Fills PrivacySecuritySettingsActivity's injected fields: the shared ActivityInjector runs on the
 * target first, then the view model is taken from the same scope as a ProfileSettingsViewModel.
 */
package com.ralvadex.dm.lib.features.settings.activities;

import app.inbox.settings.ProfileSettingsViewModel;

import com.ralvadex.dm.lib.commons.activities.ActivityInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PrivacySecuritySettingsActivityInjector implements MemberInjector<PrivacySecuritySettingsActivity> {
	private MemberInjector baseInjector = new ActivityInjector();

	@Override
	public void inject(PrivacySecuritySettingsActivity target, Scope scope) {
		baseInjector.inject(target, scope);

		target.viewModel = scope.getInstance(ProfileSettingsViewModel.class);
	}

}
