/*
 * Injects a VehiclesListActivity. ActivityInjector handles the base activity's fields first, then
 * navigator is looked up in the scope as a MyCarsScreen.
 */
package com.ralvadex.dm.lib.features.cars.activities;

import app.cars.routing.MyCarsScreen;

import com.ralvadex.dm.lib.commons.activities.ActivityInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class VehiclesListActivityMembersInjector implements MemberInjector<VehiclesListActivity> {
    private  MemberInjector baseInjector =  new ActivityInjector();



    @Override public void inject(final VehiclesListActivity vehiclesListActivity,final Scope scope) {
        baseInjector.inject(vehiclesListActivity, scope);

        // This is the navigator that VehiclesListActivity.onCreate hands to setNavigator.
        vehiclesListActivity.navigator = scope.getInstance(MyCarsScreen.class);
    }
}
