/*
 * Builds DriverComfortActivity for Toothpick: createInstance calls the no-argument constructor,
 * then DriverComfortActivityInjector fills its fields from the same scope before the activity is
 * returned.
 */
package com.ralvadex.dm.lib.features.settings.activities;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DriverComfortActivityFactory implements Factory<DriverComfortActivity> {
	private MemberInjector<DriverComfortActivity> membersInjector = new DriverComfortActivityInjector();

	@Override
	public DriverComfortActivity createInstance(Scope scope) {
		scope = getTargetScope(scope);
		DriverComfortActivity instance = new DriverComfortActivity();

		membersInjector.inject(instance, scope);

		return instance;
	}

	@Override
	public boolean hasScopeAnnotation() {
		// With both flags false, no instance is cached, so each call yields a new activity.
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
