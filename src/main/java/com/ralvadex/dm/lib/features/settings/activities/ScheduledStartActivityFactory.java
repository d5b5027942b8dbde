/*
 * Builds ScheduledStartActivity for Toothpick: createInstance calls the no-argument constructor,
 * then ScheduledStartActivityInjector fills its fields from the same scope before the activity is
 * returned.
 */
package com.ralvadex.dm.lib.features.settings.activities;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ScheduledStartActivityFactory implements Factory<ScheduledStartActivity> {
	private MemberInjector<ScheduledStartActivity> membersInjector = new ScheduledStartActivityInjector();

	@Override
	public ScheduledStartActivity createInstance(Scope scope) {
		scope = getTargetScope(scope);
		ScheduledStartActivity instance = new ScheduledStartActivity();

		membersInjector.inject(instance, scope);

		return instance;
	}

	@Override
	public boolean hasScopeAnnotation() {
		// Both flags are false, so the factory is unscoped and each call makes a new activity.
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
