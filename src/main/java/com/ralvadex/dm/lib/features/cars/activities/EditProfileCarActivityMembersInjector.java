/*
 * Injects an EditProfileCarActivity by running ActivityInjector for the base class, then setting
 * viewModel from the scope's AddCarViewModel binding, the same type AddCarActivity receives.
 */
package com.ralvadex.dm.lib.features.cars.activities;

import app.cars.viewmodel.AddCarViewModel;

import com.ralvadex.dm.lib.commons.activities.ActivityInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class EditProfileCarActivityMembersInjector implements MemberInjector<EditProfileCarActivity> {
    private  MemberInjector baseInjector =  new ActivityInjector();



    @Override public void inject(final EditProfileCarActivity editProfileCarActivity, final Scope scope) {
        baseInjector.inject(editProfileCarActivity, scope);





        editProfileCarActivity.viewModel = scope.getInstance(AddCarViewModel.class);
    }
}
