/*
 * Static helpers that the remote-control tests call in a set order. addCarWithDevice puts a car
 * carrying the device on the backend, and payMembership buys a plan covering a feature for that
 * car through the app's own repository. refreshCars makes the app reload the user and cars, and
 * openSidebarItem picks a sidebar entry. The refresh must follow any backend change the app should
 * see. The sidebar is opened after the refresh so that its menu is brought up to the user's state.
 */
package com.ralvadex.dm.lib.features.rcc;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.resources.ViewIds;
import backend.Accounts;
import backend.CarsEndpoints;
import backend.ShopEndpoints;

import app.core.MainApplication;

import com.google.android.material.navigation.NavigationView;
import com.ralvadex.dm.lib.features.membership.data.repositories.MembershipRepository;
import com.ralvadex.dm.lib.features.profile.UserStore;

import java.util.concurrent.atomic.AtomicBoolean;

import testing.AppDriver;

/** Steps the remote part's tests share: a signed-up user's car with a telematics device, the sidebar. */
public final class RemoteFlow {

    private RemoteFlow() {
    }

    /** Adds a car carrying the device to the account of the phone; returns the vehicle id. */
    public static String addCarWithDevice(AppDriver app, String phone, String device) {
        CarsEndpoints cars = app.backend().part(CarsEndpoints.class);
        cars.addBrand("b-1", "Acme");
        // The model's year range, 2015 to 2025, covers the vehicle year 2020 given below.
        cars.addModel("b-1", "m-1", "Roadster", 2015, 2025);
        return cars.addVehicle(Accounts.of(app.backend()).byPhone(phone).id, "m-1", 2020, "SHHFK7H50KU000001", device);
    }

    /** The payment provider is set to pay; the app's membership repository buys a plan with the feature. */
    public static void payMembership(AppDriver app, String vehicleId, String feature) {
        ShopEndpoints shop = app.backend().part(ShopEndpoints.class);
        shop.addPlan("plan-1", "Year", 100, "GBP", "Years", 1, feature);
        shop.billing().setPaid(true);
        // The application's Toothpick scope supplies the repository, so the purchase goes through
        // the app's own payment code.
        MembershipRepository memberships = toothpick.Toothpick.openScope(MainApplication.getApp())
                .getInstance(MembershipRepository.class);
        // blockingGet waits on each Rx result, so the payment is started and its state fetched
        // before the method returns; billing was already set to paid.
        String payment = memberships.startPayments(vehicleId, "plan-1", "app").blockingGet().getId();
        memberships.getPaymentState(payment).blockingGet();
    }

    /** The app reloads the user's cars (as it does on its next start). */
    public static void refreshCars(AppDriver app) {
        // The refresh completes asynchronously, so the loop keeps calling idle until the
        // completion sets the flag or 10 seconds pass. An error is only printed and leaves the
        // flag false, so the assert fails.
        AtomicBoolean done = new AtomicBoolean();
        UserStore.getInstance().awaitUserAndVehiclesRefresh().subscribe(() -> done.set(true), Throwable::printStackTrace);
        long end = System.currentTimeMillis() + 10_000;
        while (!done.get() && System.currentTimeMillis() < end) {
            app.idle();
        }
        assertTrue(done.get());
    }

    /** Opens the sidebar (the menu is brought up to the user's state) and picks the item. */
    public static void openSidebarItem(AppDriver app, Activity from, int itemId) {
        ((DrawerLayout) from.findViewById(ViewIds.drawer_layout)).openDrawer(GravityCompat.START, false);
        // idle lets the drawer open and the menu update before the item is looked up.
        app.idle();
        NavigationView menu = from.findViewById(ViewIds.nav_view);
        // findItem gives null for an entry the menu lacks; the test then fails here with this
        // message instead of clicking nothing.
        assertTrue("sidebar item shown", menu.getMenu().findItem(itemId) != null);
        menu.getMenu().performIdentifierAction(itemId, 0);
    }
}
