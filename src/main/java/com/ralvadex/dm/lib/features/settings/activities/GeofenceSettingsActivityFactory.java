/*
 * Builds GeofenceSettingsActivity for Toothpick: createInstance calls the no-argument constructor,
 * then GeofenceSettingsActivityInjector fills its fields from the same scope before the activity
 * is returned.
 */
package com.ralvadex.dm.lib.features.settings.activities;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class GeofenceSettingsActivityFactory implements Factory<GeofenceSettingsActivity> {
	private MemberInjector<GeofenceSettingsActivity> membersInjector = new GeofenceSettingsActivityInjector();

	@Override
	public GeofenceSettingsActivity createInstance(Scope scope) {
		scope = getTargetScope(scope);
		GeofenceSettingsActivity instance = new GeofenceSettingsActivity();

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
		// Returns the scope unchanged, so both injected fields resolve from the caller's scope.
		return scope;
	}

}
