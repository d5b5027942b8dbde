/*
 * Checks the car list's switch. Two cars for one owner, only one with a device serial, are loaded
 * into UserStore and the list is opened. A tap on the other car's row brings up a dialog, and its
 * positive button makes that car the selected one.
 */
package com.ralvadex.dm.lib.features.cars.activities;

import static org.junit.Assert.assertEquals;

import app.cars.routing.CarActivityLauncher;
import app.resources.ViewIds;

import backend.Accounts;
import backend.CarsEndpoints;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ralvadex.dm.lib.features.profile.UserStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testing.AppDriver;

/** The owner's car list: tapping another car asks to switch to it, and the switch makes it current. */
@RunWith(RobolectricTestRunner.class)
public class VehiclesListTest {

    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void tappingAnotherCarSwitchesToItOnConfirm() {
        CarsEndpoints cars = CarsFlow.catalogue(app);
        // A second model under the same brand, so the other car has a name of its own to find in
        // the list.
        cars.addModel("b-1", "m-2", "Coupe", 2010, 2024);
        Accounts.Account owner = CarsFlow.signedUp(app);
        String connected = cars.addVehicle(owner.id, "m-1", 2019, "JH4KA7561PC008269", "SN12345");
        // Added with a null serial, unlike the connected car.
        String other = cars.addVehicle(owner.id, "m-2", 2015, "1HGCM82633A004352", null);
        // The cars were added elsewhere (another phone): the app reloads the owner's cars
        UserStore.getInstance().refreshVehicles();

        // refreshVehicles is not awaited; the until below instead waits for the second model's
        // name to be listed.
        CarActivityLauncher.startVehiclesList(app.current());
        VehiclesListActivity list = CarsFlow.await(app, VehiclesListActivity.class);
        CarsFlow.until(app, () -> AppDriver.texts(list).contains("Coupe"), "both cars are listed");
        // The car with the telematics device is the current one
        assertEquals(connected, UserStore.getInstance().getSelectedVehicleState().getValue().getId());

        // The row of the other car: its content area takes the tap
        CarsFlow.row(list, "Coupe").findViewById(ViewIds.content).performClick();
        app.idle();
        // The most recent dialog is taken as the switch confirmation, so no other dialog may open
        // between the tap and this line.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        app.idle();

        // The selection changes only after the positive button and an idle pass.
        assertEquals(other, UserStore.getInstance().getSelectedVehicleState().getValue().getId());
    }
}
