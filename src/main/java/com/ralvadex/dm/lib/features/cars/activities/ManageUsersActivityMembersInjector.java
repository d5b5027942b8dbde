/*
 * Fills a ManageUsersActivity from a Toothpick scope. ActivityInjector covers the base activity,
 * then viewModel gets the scope's VehicleUsersController.
 */
package com.ralvadex.dm.lib.features.cars.activities;

import app.cars.viewmodel.VehicleUsersController;

import com.ralvadex.dm.lib.commons.activities.ActivityInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ManageUsersActivityMembersInjector implements MemberInjector<ManageUsersActivity> {
    private  MemberInjector baseInjector =  new ActivityInjector();



    @Override public void inject(final ManageUsersActivity manageUsersActivity, final Scope scope) {
        baseInjector.inject(manageUsersActivity, scope);





        // ManageUsersActivity.onCreate uses viewModel with no null check, so the scope must bind
        // VehicleUsersController.
        manageUsersActivity.viewModel = scope.getInstance(VehicleUsersController.class);
    }
}
