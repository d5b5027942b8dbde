/*
 * Builds SettingsActivity for Toothpick: createInstance calls the no-argument constructor, then
 * SettingsActivityInjector sets the user store, view model, config and navigator from the same
 * scope, all before onCreate reads them.
 */
package com.ralvadex.dm.lib.features.settings.activities;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SettingsActivityFactory implements Factory<SettingsActivity> {
	private MemberInjector<SettingsActivity> membersInjector = new SettingsActivityInjector();

	@Override
	public SettingsActivity createInstance(Scope scope) {
		scope = getTargetScope(scope);
		SettingsActivity instance = new SettingsActivity();

		membersInjector.inject(instance, scope);

		return instance;
	}

	@Override
	public boolean hasScopeAnnotation() {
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
