/*
 * Sets a CarProfileActivity's dependencies from a Toothpick scope, running ActivityInjector for
 * the base activity and then assigning viewModel and mileageFormatter.
 */
package com.ralvadex.dm.lib.features.cars.activities;

import app.cars.viewmodel.VehicleProfilePresenter;

import com.ralvadex.dm.lib.commons.activities.ActivityInjector;
import com.ralvadex.dm.lib.commons.ui.UiMessenger;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CarProfileActivityMembersInjector implements MemberInjector<CarProfileActivity> {
    private  MemberInjector baseInjector =  new ActivityInjector();



    @Override public void inject(final CarProfileActivity carProfileActivity, final Scope scope) {
        baseInjector.inject(carProfileActivity, scope);





        carProfileActivity.viewModel = scope.getInstance(VehicleProfilePresenter.class);
        // mileageFormatter is looked up by the UiMessenger type, so whatever the scope binds to
        // UiMessenger is what the activity uses here.
        carProfileActivity.mileageFormatter = scope.getInstance(UiMessenger.class);
    }
}
