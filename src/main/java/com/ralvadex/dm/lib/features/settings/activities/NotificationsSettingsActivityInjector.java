/*
 * Fills NotificationsSettingsActivity's injected fields: the shared ActivityInjector runs on the
 * target first, then viewModel is taken from the scope as a VehicleSettingsViewModel and
 * secondaryViewModel as an InboxSettingsPresenter.
 */
package com.ralvadex.dm.lib.features.settings.activities;

import app.inbox.settings.InboxSettingsPresenter;
import app.inbox.settings.VehicleSettingsViewModel;

import com.ralvadex.dm.lib.commons.activities.ActivityInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class NotificationsSettingsActivityInjector implements MemberInjector<NotificationsSettingsActivity> {
	private MemberInjector baseInjector = new ActivityInjector();

	@Override
	public void inject(NotificationsSettingsActivity target, Scope scope) {
		baseInjector.inject(target, scope);

		target.viewModel = scope.getInstance(VehicleSettingsViewModel.class);
		target.secondaryViewModel = scope.getInstance(InboxSettingsPresenter.class);
	}

}
