/*
 * Fills an ActivateDeviceActivity's fields from a Toothpick scope. ActivityInjector handles the
 * base activity first, then deviceState is looked up as a DeviceStateIntercator.
 */
package com.ralvadex.dm.lib.features.cars.activities;

import com.ralvadex.dm.lib.commons.activities.ActivityInjector;
import com.ralvadex.dm.lib.features.telematics.models.DeviceStateIntercator;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ActivateDeviceActivityMembersInjector implements MemberInjector<ActivateDeviceActivity> {
    private  MemberInjector baseInjector =  new ActivityInjector();



    @Override public void inject(final ActivateDeviceActivity activateDeviceActivity, final Scope scope) {
        // Without this call, the fields declared on the base activity would stay unset.
        baseInjector.inject(activateDeviceActivity, scope);





        activateDeviceActivity.deviceState = scope.getInstance(DeviceStateIntercator.class);
    }
}
