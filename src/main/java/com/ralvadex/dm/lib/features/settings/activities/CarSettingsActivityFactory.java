/*
 * Builds CarSettingsActivity for Toothpick: createInstance calls the no-argument constructor, then
 * CarSettingsActivityInjector fills its fields from the same scope before the activity is
 * returned.
 */
package com.ralvadex.dm.lib.features.settings.activities;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CarSettingsActivityFactory implements Factory<CarSettingsActivity> {
	private MemberInjector<CarSettingsActivity> membersInjector = new CarSettingsActivityInjector();

	@Override
	public CarSettingsActivity createInstance(Scope scope) {
		scope = getTargetScope(scope);
		CarSettingsActivity instance = new CarSettingsActivity();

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
