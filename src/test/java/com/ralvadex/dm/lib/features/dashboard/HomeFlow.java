/*
 * Builds the home tests' starting state and moves between their screens. ownerWithTelematicsCar
 * stores a trip for the device, signs up, adds a car carrying that device and, when asked, pays
 * its membership, then waits for UserStore to reload. fromMenu opens the sidebar and picks an
 * item, and until steps the app until a condition holds. The car is added after sign-up because it
 * needs the new account's id, and the reload comes last so the app sees the car and its
 * membership.
 */
package com.ralvadex.dm.lib.features.dashboard;

import android.app.Activity;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.resources.ViewIds;

import backend.Accounts;
import backend.CarsEndpoints;
import backend.HealthEndpoints;

import com.google.android.material.navigation.NavigationView;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.rcc.RemoteFlow;

import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import testing.AppDriver;
import testing.SignIn;

/**
 * Steps shared by the home tests: a user signed up through the app's screens who owns a car with
 * a telematics device (driven one trip today) and a paid membership, and the sidebar menu.
 */
public final class HomeFlow {

    /**
     * The serial given both to the trip and to the car, which ties the trip to that car's device.
     */
    public static final String DEVICE = "DEV55";
    public static final String PHONE = "+447911123456";

    private HomeFlow() {
    }

    /** Signs up; the car (added as the cars part adds it) and its membership are paid; returns the first screen. */
    public static Activity ownerWithTelematicsCar(AppDriver app) {
        return ownerWithTelematicsCar(app, true);
    }

    /** As above; without a paid membership when paid is false. */
    public static Activity ownerWithTelematicsCar(AppDriver app, boolean paid) {
        // Pinned to 08:00 of the current day, so the trip's date is always today.
        LocalDateTime today = LocalDateTime.now().withHour(8).withMinute(0).withSecond(0).withNano(0);
        // 1800 and 20000 are the 30 minutes and 20 km the dashboard tests expect.
        app.backend().part(HealthEndpoints.class).addTrip(DEVICE, new HealthEndpoints.Trip("trip-1", today, 1800,
                20000, 80, 60, 2, 1, Arrays.asList(new double[]{51.50, -0.12}, new double[]{51.52, -0.10})));
        Activity first = SignIn.signUp(app, PHONE);

        CarsEndpoints cars = app.backend().part(CarsEndpoints.class);
        cars.addBrand("b-1", "Brandy");
        cars.addModel("b-1", "m-1", "Roadster", 2010, 2024);
        String vehicleId = cars.addVehicle(Accounts.of(app.backend()).byPhone(PHONE).id, "m-1", 2020,
                "JH4KA7561PC008270", DEVICE);

        if (paid) {
            // The membership is bought through RemoteFlow for the dashboard feature.
            RemoteFlow.payMembership(app, vehicleId, "dashboard");
        }

        // The app reloads the user's cars (as it does on its next start)
        AtomicBoolean done = new AtomicBoolean();
        // Errors are only printed, so a failed refresh leaves done false and until fails after 15
        // seconds.
        UserStore.getInstance().awaitUserAndVehiclesRefresh().subscribe(() -> done.set(true), Throwable::printStackTrace);
        until(app, done::get, "the cars reloaded");
        return first;
    }

    /** Opens the sidebar (the menu is brought up to the user's state) and picks the item. */
    public static Activity fromMenu(AppDriver app, Activity from, int itemId) {
        ((DrawerLayout) from.findViewById(ViewIds.drawer_layout)).openDrawer(GravityCompat.START, false);
        // An idle pass after opening the drawer without animation brings the menu up to date
        // before the item runs.
        app.idle();
        NavigationView menu = from.findViewById(ViewIds.nav_view);
        menu.getMenu().performIdentifierAction(itemId, 0);
        // Callers check the activity follow returns after the pick, for example DashboardActivity
        // for the dashboard item.
        return app.follow();
    }

    /** Runs the app (opening the activities it starts) until the condition holds. */
    public static void until(AppDriver app, BooleanSupplier condition, String what) {
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            // Unlike the idle-based waits, each pass calls follow, so screens the app starts
            // meanwhile are opened; on timeout the message lists the current screen's texts.
            app.follow();
            if (condition.getAsBoolean()) {
                return;
            }
        }
        throw new AssertionError("did not happen: " + what + "; the app shows " + AppDriver.texts(app.current()));
    }
}
