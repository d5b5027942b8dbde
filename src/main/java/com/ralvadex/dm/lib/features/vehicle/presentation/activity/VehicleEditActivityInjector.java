/*
 * Fills VehicleEditActivity's navigator and presenter from the Toothpick scope after the base
 * activity injector has run.
 */
package com.ralvadex.dm.lib.features.vehicle.presentation.activity;

import app.vehicle.flow.VehicleEditScreen;
import app.vehicle.flow.VehiclePresenter;

import com.ralvadex.dm.lib.commons.activities.ActivityInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final  class VehicleEditActivityInjector implements MemberInjector<VehicleEditActivity> {

	private MemberInjector baseInjector = new ActivityInjector();

	@Override
	public void inject(VehicleEditActivity obj, Scope scope) {

		// Base activity members go first, so the superclass's injected fields are set before the
		// two screen-specific ones.
		baseInjector.inject(obj, scope);

		obj.navigator = scope.getInstance(VehicleEditScreen.class);
		obj.presenter = (scope.getInstance(VehiclePresenter.class));
	}
}
