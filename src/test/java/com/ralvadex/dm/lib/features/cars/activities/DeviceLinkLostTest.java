/*
 * Checks what happens when the backend gives the owner's telematics device to another owner's car.
 * Opening the dashboard then lands on the try-again screen, and its second button restarts through
 * the PIN check to a completed user whose car is kept but has no device number. The test seeds the
 * catalogue and the owner through CarsFlow and waits on the UserStore refresh. It then drives the
 * sidebar, the try-again screen and the PIN entry in that order.
 */
package com.ralvadex.dm.lib.features.cars.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.resources.ViewIds;
import app.ui.binding.ButtonPairBinding;

import backend.Accounts;
import backend.CarsEndpoints;
import backend.ShopEndpoints;

import com.google.android.material.navigation.NavigationView;
import com.ralvadex.dm.lib.features.auth.ui.activities.PinCheckActivity;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.splash.activities.SplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.AppDriver;
import testing.SignIn;

/**
 * The device of the owner's connected car is moved into another owner's car: the app, refused the
 * device's data, offers to try again, which starts the app anew with the car as it now is.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceLinkLostTest {

    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void refusedDeviceOffersToTryAgain() {
        CarsEndpoints cars = CarsFlow.catalogue(app);
        Accounts.Account owner = CarsFlow.signedUp(app);
        String carId = cars.addVehicle(owner.id, "m-1", 2019, "JH4KA7561PC008269", "SN12345");
        app.backend().part(ShopEndpoints.class).setMembershipOffered(carId, false);
        // The car was added elsewhere (another phone): the app reloads the owner's cars
        java.util.concurrent.atomic.AtomicBoolean reloaded = new java.util.concurrent.atomic.AtomicBoolean();
        // Errors are only printed, so a failed refresh leaves reloaded false and the wait below
        // fails after 15 seconds.
        UserStore.getInstance().awaitUserAndVehiclesRefresh().subscribe(() -> reloaded.set(true), Throwable::printStackTrace);
        // Both parts must hold: the refresh has completed, and the store has picked this car's
        // device serial as the selected one.
        CarsFlow.until(app, () -> reloaded.get() && "SN12345".equals(UserStore.getInstance().getSelectedDeviceNumber()), "the car selected");

        // The dealer moves the device into the car of another owner
        Accounts.Account buyer = Accounts.of(app.backend()).create("+447911999888");
        // Same model, year, VIN and serial as the owner's car, but under the new account; the
        // owner's own car record is left in place.
        cars.addVehicle(buyer.id, "m-1", 2019, "JH4KA7561PC008269", "SN12345");

        // The sidebar (brought up to the user's state when opened) and its dashboard
        ((DrawerLayout) app.current().findViewById(ViewIds.drawer_layout)).openDrawer(GravityCompat.START, false);
        // An idle pass after opening the drawer without animation lets the menu be brought up to
        // the user's state before its item is triggered.
        app.idle();
        NavigationView menu = app.current().findViewById(ViewIds.nav_view);
        menu.getMenu().performIdentifierAction(ViewIds.nav_dashboard, 0);
        CarActivationTryAgainActivity tryAgain = CarsFlow.await(app, CarActivationTryAgainActivity.class);
        ButtonPairBinding buttons = CarsFlow.binding(tryAgain);
        // Pins that secondButton is the try-again button of the pair before it is clicked.
        assertEquals("try again", buttons.secondButton.getText().toString());
        buttons.secondButton.performClick();

        // "Try again" starts the app anew: the PIN, then the start screen for the reloaded car
        Activity check = CarsFlow.await(app, PinCheckActivity.class);
        SignIn.enterPin(app, check, SignIn.PIN);
        // Waits past both the PIN and splash screens, whatever start screen follows.
        SignIn.await(app, a -> !(a instanceof PinCheckActivity) && !(a instanceof SplashActivity), "the start screen");
        // After the restart the selected car is still the owner's car id, while the device number
        // is null and the user state is COMPLETED.
        assertEquals(carId, UserStore.getInstance().getSelectedVehicleState().getValue().getId());
        assertNull(UserStore.getInstance().getSelectedDeviceNumber());
        assertEquals(UserStore.UserState.COMPLETED, UserStore.getInstance().getUserState());
    }
}
