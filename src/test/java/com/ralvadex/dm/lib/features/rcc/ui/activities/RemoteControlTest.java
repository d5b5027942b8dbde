package com.ralvadex.dm.lib.features.rcc.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import androidx.fragment.app.Fragment;

import app.calnevo.ui.NotificationFragment;
import app.calnevo.ui.ProofSuccessFragment;
import app.calnevo.ui.ReadinessFragment;
import app.core.MainApplication;
import app.membership.ui2.MembershipStateNotificationFragment;
import app.resources.ViewIds;
import app.ui.binding.EngineControlsBinding;
import backend.Accounts;
import backend.CarsEndpoints;
import backend.RemoteEndpoints;
import backend.ShopEndpoints;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.ralvadex.dm.lib.features.calnevo.presentation.activities.ProofOfOwnershipActivity;
import com.ralvadex.dm.lib.features.membership.data.repositories.MembershipRepository;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.rcc.ui.mycar.MyCarFragment;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.AppDriver;
import testing.SignIn;

/**
 * Remote car control, opened from the sidebar by a signed-up user whose car has a telematics
 * device: with a paid membership a swipe on the engine toggle sends the command to the car and
 * the screen shows the result; without one the membership notice is shown instead; an expired
 * proof of ownership is proved again before the controls open.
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
        String vehicleId = addCarWithDevice();
        payMembership(vehicleId);
        refreshCars();

        openRemoteControl(first);
        EngineControlsBinding panel = DataBindingUtil.getBinding(SignIn.awaitScreen(app, MyCarFragment.class).getView());
        RemoteEndpoints remote = app.backend().part(RemoteEndpoints.class);
        assertFalse(remote.status(DEVICE).engineOn);

        swipe(panel.startEngineToggle);
        long end = System.currentTimeMillis() + 10_000;
        while (!remote.status(DEVICE).engineOn && System.currentTimeMillis() < end) {
            app.idle();
        }
        assertTrue(remote.status(DEVICE).engineOn);
        // The screen reads the car's state again: the toggle now offers to stop the engine
        SignIn.await(app, a -> !AppDriver.texts(a).contains("ACTION ENGINE START"), "the engine shown as running");
    }

    @Test
    public void unpaidMembershipShowsTheMembershipNotice() throws Exception {
        Activity first = SignIn.signUp(app, PHONE);
        addCarWithDevice();
        refreshCars();

        openRemoteControl(first);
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
        remote.status(DEVICE).proofStatus = "Expired";
        refreshCars();

        openRemoteControl(first);
        Fragment notice = SignIn.awaitScreen(app, NotificationFragment.class);
        notice.getView().findViewById(ViewIds.b_prove_it).performClick();
        Activity proof = SignIn.await(app, a -> a instanceof ProofOfOwnershipActivity, "the proof of ownership screen");
        SignIn.awaitScreen(app, ReadinessFragment.class);

        proof.findViewById(ViewIds.start_btn).performClick();
        SignIn.awaitScreen(app, ProofSuccessFragment.class);
        assertEquals("Confirmed", remote.status(DEVICE).proofProcedure);
        assertTrue(AppDriver.texts(app.current()).contains("proof of ownership confirmed"));
    }

    private String addCarWithDevice() {
        CarsEndpoints cars = app.backend().part(CarsEndpoints.class);
        cars.addBrand("b-1", "Honda");
        cars.addModel("b-1", "m-1", "Civic", 2015, 2025);
        return cars.addVehicle(Accounts.of(app.backend()).byPhone(PHONE).id, "m-1", 2020, "SHHFK7H50KU000001", DEVICE);
    }

    /** The payment provider is set to pay; the app's membership repository buys a plan. */
    private void payMembership(String vehicleId) {
        ShopEndpoints shop = app.backend().part(ShopEndpoints.class);
        shop.addPlan("plan-1", "Year", 100, "GBP", "Years", 1, "remote_control");
        shop.billing().setPaid(true);
        MembershipRepository memberships = toothpick.Toothpick.openScope(MainApplication.getApp())
                .getInstance(MembershipRepository.class);
        String payment = memberships.startPayments(vehicleId, "plan-1", "app").blockingGet().getId();
        memberships.getPaymentState(payment).blockingGet();
    }

    /** The app reloads the user's cars (as it does on its next start). */
    private void refreshCars() {
        AtomicBoolean done = new AtomicBoolean();
        UserStore.getInstance().awaitUserAndVehiclesRefresh().subscribe(() -> done.set(true), Throwable::printStackTrace);
        long end = System.currentTimeMillis() + 10_000;
        while (!done.get() && System.currentTimeMillis() < end) {
            app.idle();
        }
        assertTrue(done.get());
    }

    private Activity openRemoteControl(Activity from) {
        // The menu is brought up to the user's state when the drawer opens
        ((DrawerLayout) from.findViewById(ViewIds.drawer_layout)).openDrawer(GravityCompat.START, false);
        app.idle();
        NavigationView menu = from.findViewById(ViewIds.nav_view);
        menu.getMenu().performIdentifierAction(ViewIds.nav_rcc, 0);
        Activity rcc = SignIn.await(app, a -> a instanceof RccActivity, "the remote control screen");
        assertEquals(RccActivity.class, rcc.getClass());
        return rcc;
    }

    /** Swipes the toggle to the end of its track. */
    private static void swipe(View toggle) {
        long t = SystemClock.uptimeMillis();
        toggle.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        toggle.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 5000, 1, 0));
        toggle.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 5000, 1, 0));
    }
}
