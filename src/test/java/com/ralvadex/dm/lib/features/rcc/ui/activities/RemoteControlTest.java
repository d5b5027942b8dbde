/*
 * Each test signs up, puts a car with DEVICE on the backend through RemoteFlow and reloads the
 * cars, varying the membership, proof or device state before it opens a screen. The engine test
 * drives the toggles with real touch streams. onScreen scrolls a toggle fully into view, tap
 * touches its centre once and swipe drags it across its parent's width. Results are read from the
 * device status on the backend, and the icons' colours show the screen's state. The other tests
 * check which screen or menu entry each setup leads to.
 */
package com.ralvadex.dm.lib.features.rcc.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;

import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.fragment.app.Fragment;

import app.calnevo.ui.NotificationFragment;
import app.calnevo.ui.ProofSuccessFragment;
import app.calnevo.ui.ReadinessFragment;
import app.membership.ui2.MembershipStateNotificationFragment;
import app.resources.ViewIds;
import app.ui.binding.EngineControlsBinding;
import backend.CarsEndpoints;
import backend.RemoteEndpoints;


import com.google.android.material.navigation.NavigationView;
import com.ralvadex.dm.lib.features.calnevo.presentation.activities.ProofOfOwnershipActivity;
import com.ralvadex.dm.lib.features.dashboard.HomeFlow;
import com.ralvadex.dm.lib.features.rcc.RemoteFlow;
import com.ralvadex.dm.lib.features.rcc.ui.ToggleButton;
import com.ralvadex.dm.lib.features.rcc.ui.mycar.MyCarFragment;

import java.util.function.BooleanSupplier;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.AppDriver;
import testing.SignIn;
import testing.Views;

/**
 * Remote car control, opened from the sidebar by a signed-up user whose car has a telematics
 * device: with a paid membership a swipe on the engine, lock or trunk toggle sends the command to
 * the car and the screen shows the result; without one the membership notice is shown instead;
 * an expired proof of ownership is proved again before the controls open. The dashboard's car status card
 * opens remote control too; a device without remote control gets no remote control entry.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteControlTest {

    @Rule
    public final AppDriver app = new AppDriver();

    private static final String PHONE = "+447911123400";
    private static final String DEVICE = "DEV-0001";

    @Test
    public void engineStartCommandReachesTheCar() throws Exception {
        Activity first = SignIn.signUp(app, PHONE);
        // The car must exist before the payment names its vehicle id, and refreshCars comes last
        // so that the app loads both.
        String vehicleId = addCarWithDevice();
        payMembership(vehicleId);
        refreshCars();

        Activity rcc = openRemoteControl(first);
        EngineControlsBinding panel = DataBindingUtil.getBinding(SignIn.awaitScreen(app, MyCarFragment.class).getView());
        RemoteEndpoints remote = app.backend().part(RemoteEndpoints.class);
        // The engine starts off, so a later true can only come from the swipe.
        assertFalse(remote.status(DEVICE).engineOn);

        // A tap on a toggle sends nothing; a swipe to the end of its track sends the command
        tap(rcc, panel.startEngineToggle);
        assertFalse(remote.status(DEVICE).engineOn);
        swipe(rcc, panel.startEngineToggle);
        // The command reaches the backend asynchronously, so the loop calls idle for up to 10
        // seconds until the status flips.
        long end = System.currentTimeMillis() + 10_000;
        while (!remote.status(DEVICE).engineOn && System.currentTimeMillis() < end) {
            app.idle();
        }
        assertTrue(remote.status(DEVICE).engineOn);
        // The screen reads the car's state again: the toggle now offers to stop the engine
        SignIn.await(app, a -> !AppDriver.texts(a).contains("ACTION ENGINE START"), "the engine shown as running");

        // The lock and trunk toggles, found by their words below the car: a swipe unlocks the car,
        // opens the trunk, and the toggle's icon takes another colour, as does the car's trunk
        int trunkClosed = colour(panel.refreshIcon);
        for (String word : new String[] {"central lock", "trunk"}) {
            View toggle = SignIn.withText(panel.getRoot(), word);
            // The word sits on a label inside the toggle, so the loop climbs parents until it
            // reaches the ToggleButton. The cast throws at a parent that is not a View if the word
            // lies outside every toggle.
            while (!(toggle instanceof ToggleButton)) {
                toggle = (View) toggle.getParent();
            }
            ImageView icon = toggle.findViewById(ViewIds.icon);
            int closed = colour(icon);
            // The supplier reads the status afresh on each call, so the values before and after
            // the tap are compared live.
            BooleanSupplier state = word.equals("trunk") ? () -> remote.status(DEVICE).trunkOpen
                    : () -> remote.status(DEVICE).locked;
            boolean before = state.getAsBoolean();
            tap(rcc, toggle);
            assertEquals(before, state.getAsBoolean());
            swipe(rcc, toggle);
            // A toggle counts as done once its icon's colour differs from the colour read before
            // the swipe.
            SignIn.await(app, a -> colour(icon) != closed, "the " + word + " shown open");
        }
        // Each toggle was swiped once, so these hold when the device starts locked with the trunk
        // closed.
        assertFalse(remote.status(DEVICE).locked);
        assertTrue(remote.status(DEVICE).trunkOpen);
        assertTrue(colour(panel.refreshIcon) != trunkClosed);
    }

    @Test
    public void unpaidMembershipShowsTheMembershipNotice() throws Exception {
        Activity first = SignIn.signUp(app, PHONE);
        addCarWithDevice();
        refreshCars();

        openRemoteControl(first);
        // No membership is paid in this test, so the membership notice fragment shows instead of
        // MyCarFragment.
        SignIn.awaitScreen(app, MembershipStateNotificationFragment.class);
    }

    /**
     * A car whose proof of ownership expired: remote control asks for a new proof first; the car
     * (online, engine off) confirms it and the app shows the confirmation.
     */
    @Test
    public void expiredProofOfOwnershipIsProvedAgain() throws Exception {
        Activity first = SignIn.signUp(app, PHONE);
        String vehicleId = addCarWithDevice();
        payMembership(vehicleId);
        RemoteEndpoints remote = app.backend().part(RemoteEndpoints.class);
        // Set before refreshCars, so the app loads the expired status together with the car.
        remote.status(DEVICE).proofStatus = "Expired";
        refreshCars();

        openRemoteControl(first);
        Fragment notice = SignIn.awaitScreen(app, NotificationFragment.class);
        // The prove button leads to the proof screen, whose readiness step must show before start
        // is pressed.
        notice.getView().findViewById(ViewIds.b_prove_it).performClick();
        Activity proof = SignIn.await(app, a -> a instanceof ProofOfOwnershipActivity, "the proof of ownership screen");
        SignIn.awaitScreen(app, ReadinessFragment.class);

        proof.findViewById(ViewIds.start_btn).performClick();
        SignIn.awaitScreen(app, ProofSuccessFragment.class);
        // Confirmation is checked twice: in the backend's proof procedure and in the texts of
        // whatever activity is current.
        assertEquals("Confirmed", remote.status(DEVICE).proofProcedure);
        assertTrue(AppDriver.texts(app.current()).contains("proof of ownership confirmed"));
    }

    @Test
    public void dashboardCarStatusCardOpensRemoteControl() {
        Activity first = SignIn.signUp(app, PHONE);
        // The plan here covers the "dashboard" feature, not remote_control; the card is then found
        // by its central lock text.
        RemoteFlow.payMembership(app, addCarWithDevice(), "dashboard");
        refreshCars();

        Activity dashboard = HomeFlow.fromMenu(app, first, ViewIds.nav_dashboard);
        HomeFlow.until(app, () -> AppDriver.texts(dashboard).contains("dashboard central lock closed"), "the car status card");
        Views.clickText(dashboard.getWindow().getDecorView(), "dashboard central lock closed");
        SignIn.await(app, a -> a instanceof RccActivity, "the remote control screen");
    }

    @Test
    public void deviceWithoutRemoteControlGetsNoRemoteControlEntry() {
        Activity first = SignIn.signUp(app, PHONE);
        // The device is registered first with rccAvailable false, so the car added next carries a
        // device without remote control.
        app.backend().part(CarsEndpoints.class).addDevice(DEVICE, null, null, null).rccAvailable = false;
        addCarWithDevice();
        refreshCars();

        ((DrawerLayout) first.findViewById(ViewIds.drawer_layout)).openDrawer(GravityCompat.START, false);
        app.idle();
        Menu menu = ((NavigationView) first.findViewById(ViewIds.nav_view)).getMenu();
        // The dashboard entry must still be present, which shows the missing remote control entry
        // is not just an empty menu.
        assertNotNull(menu.findItem(ViewIds.nav_dashboard));
        assertNull(menu.findItem(ViewIds.nav_rcc));
    }

    private String addCarWithDevice() {
        return RemoteFlow.addCarWithDevice(app, PHONE, DEVICE);
    }

    private void payMembership(String vehicleId) {
        RemoteFlow.payMembership(app, vehicleId, "remote_control");
    }

    private void refreshCars() {
        RemoteFlow.refreshCars(app);
    }

    private Activity openRemoteControl(Activity from) {
        RemoteFlow.openSidebarItem(app, from, ViewIds.nav_rcc);
        Activity rcc = SignIn.await(app, a -> a instanceof RccActivity, "the remote control screen");
        // The exact class is compared, so a subclass of RccActivity fails here.
        assertEquals(RccActivity.class, rcc.getClass());
        return rcc;
    }

    private static int colour(ImageView icon) {
        // The drawable is cast to GradientDrawable, and its colour list's default colour is
        // returned as an int for comparison.
        return ((GradientDrawable) icon.getDrawable()).getColor().getDefaultColor();
    }

    /** Scrolls the screen by a finger's drags until the whole view shows; returns its centre in the window. */
    private float[] onScreen(Activity activity, View view) {
        Rect shown = new Rect();
        View screen = activity.getWindow().getDecorView();
        // Up to 10 drags from 80% to 40% of the screen height scroll the content up, stopping once
        // the visible rectangle is as tall as the view. On a 2000 px screen, each drag goes from
        // y=1600 to y=800.
        for (int i = 0; i < 10 && (!view.getGlobalVisibleRect(shown) || shown.height() < view.getHeight()); i++) {
            Views.drag(activity, screen.getWidth() / 2f, screen.getHeight() * 0.8f, screen.getWidth() / 2f, screen.getHeight() * 0.4f);
            app.idle();
        }
        int[] at = new int[2];
        // The location in the window plus half the size gives the centre: a 200×80 view at (40,
        // 900) gives (140, 940).
        view.getLocationInWindow(at);
        return new float[] {at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f};
    }

    private void tap(Activity activity, View toggle) {
        float[] at = onScreen(activity, toggle);
        Views.tapAt(activity, at[0], at[1]);
        app.idle();
    }

    /** Swipes the toggle through the window to the end of its track (the width of its layout). */
    private void swipe(Activity activity, View toggle) {
        float[] at = onScreen(activity, toggle);
        // The drag starts at the toggle's centre and runs right by the parent's full width, so it
        // passes the track's end.
        Views.drag(activity, at[0], at[1], at[0] + ((View) toggle.getParent()).getWidth(), at[1]);
        app.idle();
    }
}
