/*
 * Builds EulasSettingActivity for Toothpick: createInstance calls the no-argument constructor,
 * then EulasSettingActivityInjector fills its fields from the same scope before the activity is
 * returned.
 */
package com.ralvadex.dm.lib.features.settings.activities;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class EulasSettingActivityFactory implements Factory<EulasSettingActivity> {
	private MemberInjector<EulasSettingActivity> membersInjector = new EulasSettingActivityInjector();

	@Override
	public EulasSettingActivity createInstance(Scope scope) {
		scope = getTargetScope(scope);
		EulasSettingActivity instance = new EulasSettingActivity();

		membersInjector.inject(instance, scope);

		return instance;
	}

	@Override
	public boolean hasScopeAnnotation() {
		// Both flags are false, so the factory is unscoped and creates a new activity on each
		// call.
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
