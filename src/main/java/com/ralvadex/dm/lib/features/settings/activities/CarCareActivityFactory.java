/*
 * Builds CarCareActivity for Toothpick: createInstance calls the no-argument constructor, then
 * CarCareActivityInjector fills its fields from the same scope, and the filled activity is
 * returned.
 */
package com.ralvadex.dm.lib.features.settings.activities;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CarCareActivityFactory implements Factory<CarCareActivity> {
	private MemberInjector<CarCareActivity> membersInjector = new CarCareActivityInjector();

	@Override
	public CarCareActivity createInstance(Scope scope) {
		// The scope is kept as given, so the fields resolve from the caller's scope.
		scope = getTargetScope(scope);
		CarCareActivity instance = new CarCareActivity();

		membersInjector.inject(instance, scope);

		return instance;
	}

	@Override
	public boolean hasScopeAnnotation() {
		// Both annotation flags are false, so the factory is unscoped and makes a new activity on
		// each request.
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
