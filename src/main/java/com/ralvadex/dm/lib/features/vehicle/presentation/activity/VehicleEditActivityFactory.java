/*
 * Toothpick factory that creates a VehicleEditActivity and fills its fields through
 * VehicleEditActivityInjector in the caller's scope, with no scope or singleton annotation.
 */
package com.ralvadex.dm.lib.features.vehicle.presentation.activity;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class VehicleEditActivityFactory implements Factory<VehicleEditActivity> {

	private MemberInjector<VehicleEditActivity> injector = new VehicleEditActivityInjector();

	@Override
	public VehicleEditActivity createInstance(Scope targetScope) {

		Scope scope = getTargetScope(targetScope);

		VehicleEditActivity obj = new VehicleEditActivity();

		// Fields are filled before the instance is returned, so callers never see null navigator
		// or presenter.
		injector.inject(obj, scope);

		return obj;
	}

	@Override
	public Scope getTargetScope(Scope scope) {
		// The scope is returned unchanged, so injection uses exactly the scope the caller passes.
		return scope;
	}

	@Override
	public boolean hasProvidesSingletonInScopeAnnotation() {
		return false;
	}

	@Override
	public boolean hasScopeAnnotation() {
		return false;
	}
}
