/*
 * Draws a geofence and checks that it persists. After sign-up, a car with a device and a paid
 * remote_control membership, the test goes sidebar → settings → notifications and opens the zone
 * screen from the car status section's button. The third floating button is clicked, a synthetic
 * finger stroke is dispatched to the map container, and saving finishes the screen. The polygon is
 * then read from the device's settings on the backend. Reopening the zone screen through the same
 * openZone helper must show the second floating button.
 */
package com.ralvadex.dm.lib.features.rcc;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import app.resources.ViewIds;
import app.ui.binding.MapFabBinding;
import app.ui.binding.SettingsExpandableBinding2;
import backend.RemoteEndpoints;

import com.google.gson.JsonObject;
import com.ralvadex.dm.lib.features.settings.activities.GeofenceSettingsActivity;
import com.ralvadex.dm.lib.features.settings.activities.NotificationsSettingsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.AppDriver;
import testing.SignIn;
import testing.Views;

/**
 * The geofence of a car with a telematics device, from settings → notifications → the zone
 * button: a zone drawn on the map is saved to the device and shown again when the screen reopens.
 */
@RunWith(RobolectricTestRunner.class)
public class GeofenceTest {

    @Rule
    public final AppDriver app = new AppDriver();

    private static final String PHONE = "+447911123403";
    private static final String DEVICE = "DEV-0004";

    @Test
    public void drawnZoneIsKeptByTheDevice() {
        Activity first = SignIn.signUp(app, PHONE);
        RemoteFlow.payMembership(app, RemoteFlow.addCarWithDevice(app, PHONE, DEVICE), "remote_control");
        RemoteFlow.refreshCars(app);
        RemoteFlow.openSidebarItem(app, first, ViewIds.nav_settings);
        // The settings activity is recognised by a visible text, not its class, so the wait also
        // covers the text being laid out before it is clicked.
        Activity settings = SignIn.await(app,
                a -> SignIn.withText(a.getWindow().getDecorView(), "settings notifications") != null, "the settings");
        Views.clickText(settings.getWindow().getDecorView(), "settings notifications");
        Activity notifications = SignIn.await(app, a -> a instanceof NotificationsSettingsActivity, "the notification settings");

        GeofenceSettingsActivity zone = openZone(notifications);
        MapFabBinding map = DataBindingUtil.getBinding(zone.getContentView());
        // thirdFab is the button openZone waited for; it is clicked, and idle lets its effect
        // apply, before the stroke is dispatched.
        map.thirdFab.performClick();
        app.idle();
        draw(map.mapContainer);
        app.idle();
        zone.getToolbar().getMenu().performIdentifierAction(ViewIds.action_save, 0);
        // Saving is asynchronous; the screen finishing is taken as the sign that the save went
        // through.
        SignIn.await(app, a -> zone.isFinishing(), "the zone saved");

        JsonObject geofence = app.backend().part(RemoteEndpoints.class).status(DEVICE).settings.getAsJsonObject("geofence");
        // A polygon needs at least three points; the stroke sends five touch points, so fewer than
        // three saved points fails the test.
        assertFalse(geofence.getAsJsonArray("polygon").size() < 3);
        // Opened again, the screen shows the saved zone, ready to be erased
        MapFabBinding again = DataBindingUtil.getBinding(openZone(notifications).getContentView());
        SignIn.await(app, a -> again.secondFab.isShown(), "the saved zone");
    }

    private GeofenceSettingsActivity openZone(Activity notifications) {
        // The predicate requires the current activity to be this very notifications screen before
        // the button is clicked.
        SignIn.await(app, a -> a == notifications && zoneButton(a) != null, "the zone button");
        zoneButton(notifications).performClick();
        GeofenceSettingsActivity zone = (GeofenceSettingsActivity) SignIn.await(app,
                a -> a instanceof GeofenceSettingsActivity && !a.isFinishing(), "the geofence screen");
        MapFabBinding map = DataBindingUtil.getBinding(zone.getContentView());
        // Waits until the map is initialised and the third button shows, so callers can act on the
        // map at once.
        SignIn.await(app, a -> map.mapView.isInitialized() && map.thirdFab.isShown(), "the map with the car");
        return zone;
    }

    /** The car status section's button that opens the zone on the map. */
    private static View zoneButton(Activity activity) {
        // Walks every view of the window and looks inside layouts bound with
        // SettingsExpandableBinding2 for the first shown Button that is not a CompoundButton, so
        // switches and checkboxes are skipped. Returns null while none is found, and the await in
        // openZone retries.
        for (View view : Views.all(activity.getWindow().getDecorView(), View.class)) {
            if (DataBindingUtil.getBinding(view) instanceof SettingsExpandableBinding2) {
                for (Button button : Views.all(view, Button.class)) {
                    if (!(button instanceof CompoundButton) && button.isShown()) {
                        return button;
                    }
                }
            }
        }
        return null;
    }

    /** A finger stroke around a square on the map. */
    private static void draw(View map) {
        // Every event shares one down time, as a single gesture must; the moves are stamped 10 ms
        // after it and the up 20 ms after it.
        long t = SystemClock.uptimeMillis();
        // Corners (100,100), (300,100), (300,300) and (100,300), then (100,120) just short of the
        // start, so the path nearly closes a 200 by 200 square.
        float[][] points = {{100, 100}, {300, 100}, {300, 300}, {100, 300}, {100, 120}};
        // The down lands on the first point, and the loop sends a move to that point again before
        // the other four.
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, points[0][0], points[0][1], 0));
        for (float[] p : points) {
            map.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, p[0], p[1], 0));
        }
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 120, 0));
    }
}
