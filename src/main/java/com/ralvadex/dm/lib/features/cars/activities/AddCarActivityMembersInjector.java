/*
 * Injects an AddCarActivity from a Toothpick scope. ActivityInjector fills the inherited fields,
 * then fragmentFactory gets a FragmentProvider and addCarViewModel gets an AddCarViewModel.
 */
package com.ralvadex.dm.lib.features.cars.activities;

import app.cars.viewmodel.AddCarViewModel;
import app.guest.data.FragmentProvider;

import com.ralvadex.dm.lib.commons.activities.ActivityInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AddCarActivityMembersInjector implements MemberInjector<AddCarActivity> {
    private  MemberInjector baseInjector =  new ActivityInjector();


    @Override public void inject(final AddCarActivity addCarActivity, final Scope scope) {
        baseInjector.inject(addCarActivity, scope);





        // Both lookups run only after the base injection has finished.
        addCarActivity.fragmentFactory = scope.getInstance(FragmentProvider.class);
        addCarActivity.addCarViewModel = scope.getInstance(AddCarViewModel.class);
    }
}
