/*
 * Adds vehicle selection to the empty step screen. setVehicleViewModel stores one flow both as the
 * base step presenter and as a VehicleFlowBase. An OK result for request code 560 passes the
 * returned vehicle to the flow; any other result code for 560 steps back.
 */
package com.ralvadex.dm.lib.features.services.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.booking.select.VehicleFlowBase;

import com.ralvadex.dm.lib.features.profile.model.UserVehicle;

public class VehicleSelectActivity  extends EmptyActivity {
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results for other request codes get only the superclass handling above.
        if (requestCode == 560) {
            if (resultCode == Activity.RESULT_OK) {
                Bundle extras = data.getExtras();
                // An OK result with no extras or no "car" extra selects nothing and does not step
                // back.
                if (extras != null && extras.containsKey("car")) {
                    vehicleViewModel.selectUserVehicle((UserVehicle) extras.getSerializable("car"));
                }
            } else {
                vehicleViewModel.onBack();
            }
        }

    }

    public void setVehicleViewModel(VehicleFlowBase vehicleViewModel) {
        // Going through setViewModel keeps back presses and registration on the same flow object.
        super.setViewModel(vehicleViewModel);
        this.vehicleViewModel = vehicleViewModel;
    }

    private VehicleFlowBase vehicleViewModel;
}
