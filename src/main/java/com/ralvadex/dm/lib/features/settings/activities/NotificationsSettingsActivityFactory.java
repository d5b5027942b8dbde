/*
 * Builds NotificationsSettingsActivity for Toothpick: createInstance calls the no-argument
 * constructor, then NotificationsSettingsActivityInjector fills both view-model fields from the
 * same scope before the activity is returned.
 */
package com.ralvadex.dm.lib.features.settings.activities;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class NotificationsSettingsActivityFactory implements Factory<NotificationsSettingsActivity> {
	private MemberInjector<NotificationsSettingsActivity> membersInjector = new NotificationsSettingsActivityInjector();

	@Override
	public NotificationsSettingsActivity createInstance(Scope scope) {
		scope = getTargetScope(scope);
		NotificationsSettingsActivity instance = new NotificationsSettingsActivity();

		membersInjector.inject(instance, scope);

		return instance;
	}

	@Override
	public boolean hasScopeAnnotation() {
		// With both annotation flags false, nothing is cached, so each request creates a new
		// activity.
		return false;
	}

	@Override
	public boolean hasProvidesSingletonInScopeAnnotation() {
		return false;
	}

	@Override
	public Scope getTargetScope(Scope scope) {
		return scope;
	}

}
