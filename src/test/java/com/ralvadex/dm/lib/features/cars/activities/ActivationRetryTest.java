/*
 * Every test registers a device that cannot be reached, signs up, and starts activation by serial
 * number through CarsFlow.addBySerial. It then follows the app's dialogs with
 * ShadowDialog.getLatestDialog, telling them apart by the title or description text read from the
 * MaterialDialog's custom view. The tests read and change fields on the Device that addDevice
 * returned, which alters what the backend answers in the middle of a test. forgetLock runs after
 * each test because the activation lock lives in a process-wide singleton.
 */
package com.ralvadex.dm.lib.features.cars.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import app.activation.error.ActivationConflictManager;
import app.resources.ResourceIds;
import app.resources.ViewIds;

import backend.CarsEndpoints;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.time.Duration;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testing.AppDriver;

/**
 * Activating a car's device that does not answer (ignition off): the app offers to try again,
 * retries by itself, and after too many attempts the backend locks the activation for a while.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivationRetryTest {

    @Rule
    public final AppDriver app = new AppDriver();

    /**
     * Without this reset, the lock set by the second test would still be in force in any later
     * test run in the same process.
     */
    @After
    public void forgetLock() {
        // the app keeps the last activation lock for the process
        ActivationConflictManager.getInstance().reset();
    }

    @Test
    public void tryingAgainWithTheIgnitionOnActivates() {
        CarsEndpoints.Device device = unansweringDevice();
        ActivateDeviceActivity activation = CarsFlow.addBySerial(app, "SN12345");

        // The first attempt fails because the device cannot be reached, and the app shows the
        // try-again dialog with this title.
        MaterialDialog retry = dialogTitled(activation, ResourceIds.activation_is_not_activation_moment);
        assertFalse(device.activated);
        device.reachable = true; // the owner turns the ignition on
        // The positive button sends a new attempt, which the now reachable device accepts.
        retry.getActionButton(DialogAction.POSITIVE).performClick();

        CarsFlow.until(app, () -> AppDriver.texts(activation).contains("car is connected"), "connected shown");
        assertTrue(device.activated);
    }

    @Test
    public void tooManyAttemptsLockTheActivation() {
        CarsEndpoints.Device device = unansweringDevice();
        ActivateDeviceActivity activation = CarsFlow.addBySerial(app, "SN12345");

        // attempt 1 timed out; attempt 2 is to be repeated, which the app does by itself after 7 s
        dialogTitled(activation, ResourceIds.activation_is_not_activation_moment)
                .getActionButton(DialogAction.POSITIVE).performClick();
        // Each poll moves the main looper 7 seconds forward so the app's automatic repeat runs.
        // The loop stops once the newest showing dialog's description starts with "Too many".
        CarsFlow.until(app, () -> {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && text(ShadowDialog.getLatestDialog(), ViewIds.description).startsWith("Too many");
        }, "the lock shown");
        // trim() takes off any whitespace around the description before the full message,
        // including the 10-minute wait, is compared.
        assertEquals("Too many activation attempts. Try again in 10 min", text(ShadowDialog.getLatestDialog(), ViewIds.description).trim());
        assertFalse(device.activated);
        // The backend lock must run more than 9 minutes from now. A 10-minute lock set a moment
        // ago still passes, while a shorter lock would fail.
        assertTrue(device.lockedUntil.isAfter(java.time.LocalDateTime.now().plus(Duration.ofMinutes(9))));
    }

    /**
     * The catalogue must exist before addDevice, and the device must be ready before signing up.
     * dealerId is set and reachable is cleared so the first activation attempt gets no answer.
     */
    private CarsEndpoints.Device unansweringDevice() {
        CarsEndpoints cars = CarsFlow.catalogue(app);
        CarsEndpoints.Device device = cars.addDevice("SN12345", "JH1XF1841DG629129", "m-1", 2019);
        device.dealerId = "d-1";
        device.reachable = false;
        CarsFlow.signedUp(app);
        return device;
    }

    /**
     * Turns the resource id into text through the activity, then waits until the newest dialog is
     * showing with that title. Only the latest dialog is looked at, so an older dialog with the
     * same title does not count.
     */
    private MaterialDialog dialogTitled(ActivateDeviceActivity activation, int title) {
        String expected = activation.getString(title);
        CarsFlow.until(app, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && expected.equals(text(ShadowDialog.getLatestDialog(), ViewIds.title)), "dialog " + expected);
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Expects a MaterialDialog whose custom view holds a TextView with the given id; any other
     * dialog fails with a cast or lookup error.
     */
    private static String text(Dialog dialog, int id) {
        TextView view = ((MaterialDialog) dialog).getCustomView().findViewById(id);
        return view.getText().toString();
    }
}
