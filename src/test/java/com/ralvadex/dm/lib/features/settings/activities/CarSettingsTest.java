/*
 * Opens car settings for an owner with a telematics car set up by HomeFlow and waits until the
 * device's settings have loaded. The test then picks the second trip category from the dialog and
 * waits for the backend to store it. Finally the screen is finished and opened again from the
 * activity it returns to, and the new instance must show the saved category.
 */
package com.ralvadex.dm.lib.features.settings.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ListView;

import app.resources.ViewIds;

import backend.RemoteEndpoints;

import com.google.gson.JsonObject;
import com.ralvadex.dm.lib.features.dashboard.HomeFlow;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testing.AppDriver;
import testing.Views;

/**
 * The car settings of a telematics car, from settings: the default category of new trips is
 * saved to the device and read back when the screen is opened again.
 */
@RunWith(RobolectricTestRunner.class)
public class CarSettingsTest {

    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void tripsCategoryIsKeptAfterTheScreenRestarts() {
        Activity settings = HomeFlow.fromMenu(app, HomeFlow.ownerWithTelematicsCar(app), ViewIds.nav_settings);
        Activity car = openCarSettings(settings);
        assertTrue(AppDriver.texts(car).contains("category private"));

        car.findViewById(ViewIds.btn_trips).performClick();
        app.idle();
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Position 1 is the second choice; its row view comes from the adapter so that the click
        // carries a real row, and 1 is passed as the id too.
        choices.performItemClick(choices.getAdapter().getView(1, null, choices), 1, 1);
        JsonObject operations = app.backend().part(RemoteEndpoints.class).status(HomeFlow.DEVICE).settings
                .getAsJsonObject("vehicleOperations");
        // The operations object is fetched once and the wait polls it, so the test passes only if
        // the backend updates that same object.
        HomeFlow.until(app, () -> "Business".equals(operations.get("defaultCategory").getAsString()), "the category saved");
        // Only the category changed: the trip report keeps its period
        assertEquals("Weekly", operations.get("reportingPeriod").getAsString());

        car.finish();
        // follow returns the settings activity shown once the car screen finishes, and the car
        // settings are opened from it again.
        Activity again = openCarSettings(app.follow());
        assertTrue(again != car);
        assertTrue(AppDriver.texts(again).contains("category business"));
    }

    private Activity openCarSettings(Activity settings) {
        Views.clickText(settings.getWindow().getDecorView(), "settings car");
        Activity car = app.follow();
        assertTrue(car instanceof CarSettingsActivity);
        // The weekly report text appears only after the device's settings load, so it marks the
        // screen as ready.
        HomeFlow.until(app, () -> AppDriver.texts(car).contains("settings email trip report weekly"), "the device's settings");
        return car;
    }
}
