/*
 * Fills CarCareActivity's injected fields: the shared ActivityInjector runs on the target first,
 * and then the view model is taken from the same scope as a TravelModeViewModel.
 */
package com.ralvadex.dm.lib.features.settings.activities;

import app.inbox.settings.TravelModeViewModel;

import com.ralvadex.dm.lib.commons.activities.ActivityInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CarCareActivityInjector implements MemberInjector<CarCareActivity> {
	private MemberInjector baseInjector = new ActivityInjector();

	@Override
	public void inject(CarCareActivity target, Scope scope) {
		baseInjector.inject(target, scope);

		target.viewModel = scope.getInstance(TravelModeViewModel.class);
	}

}
