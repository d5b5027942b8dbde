/*
 * Injects a CarConnectionTypeActivity. Inherited fields come from ActivityInjector, then
 * connectionTypeViewModel is resolved from the scope as a WithoutTelematicsViewModel.
 */
package com.ralvadex.dm.lib.features.cars.activities;

import app.cars.viewmodel.WithoutTelematicsViewModel;

import com.ralvadex.dm.lib.commons.activities.ActivityInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CarConnectionTypeActivityMembersInjector implements MemberInjector<CarConnectionTypeActivity> {
    private  MemberInjector baseInjector =  new ActivityInjector();



    @Override public void inject(final CarConnectionTypeActivity carConnectionTypeActivity, final Scope scope) {
        // Runs first so the base activity's own dependencies are in place alongside the view
        // model.
        baseInjector.inject(carConnectionTypeActivity, scope);






        carConnectionTypeActivity.connectionTypeViewModel = scope.getInstance(WithoutTelematicsViewModel.class);
    }
}
