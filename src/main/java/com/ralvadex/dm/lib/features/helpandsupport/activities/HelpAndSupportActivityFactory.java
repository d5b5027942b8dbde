package com.ralvadex.dm.lib.features.helpandsupport.activities;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Creates the activity and injects it; it declares no scope, so every call gives a new instance.
 */
final public class HelpAndSupportActivityFactory implements a_2<HelpAndSupportActivity> {

	@Override
	public f_2 getTargetScope(f_2 openScopes) {
		return openScopes;
	}

	@Override
	public boolean hasProvidesSingletonInScopeAnnotation() {
		return false;
	}

	@Override
	public boolean hasScopeAnnotation() {
		return false;
	}

	private e_2<HelpAndSupportActivity> injector = new HelpAndSupportActivityInjector();

	@Override
	public HelpAndSupportActivity createInstance(f_2 scope) {
		f_2 targetScope = getTargetScope(scope);
		HelpAndSupportActivity target = new HelpAndSupportActivity();
		// Injection runs before the instance is returned, so the navigator is set before onCreate.
		injector.inject(target, targetScope);

		return target;
	}
}
