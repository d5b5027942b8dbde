/*
 * Fills GeofenceSettingsActivity's injected fields: the shared ActivityInjector runs on the target
 * first, then viewModel is taken from the scope as a ParkingZoneViewModel and mapHelper as a
 * MapFactory, both from the same scope.
 */
package com.ralvadex.dm.lib.features.settings.activities;

import app.inbox.settings.ParkingZoneViewModel;

import com.ralvadex.dm.lib.commons.activities.ActivityInjector;
import com.ralvadex.dm.lib.commons.map.MapFactory;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class GeofenceSettingsActivityInjector implements MemberInjector<GeofenceSettingsActivity> {
	private MemberInjector baseInjector = new ActivityInjector();

	@Override
	public void inject(GeofenceSettingsActivity target, Scope scope) {
		baseInjector.inject(target, scope);

		target.viewModel = scope.getInstance(ParkingZoneViewModel.class);
		target.mapHelper = scope.getInstance(MapFactory.class);
	}

}
