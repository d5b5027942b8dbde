package com.ralvadex.dm.lib.features.health;

import android.app.Activity;

import app.navigation.ScreenData;
import backend.CarsEndpoints;
import backend.HealthEndpoints;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;

import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import testing.AppDriver;
import testing.SignIn;

/**
 * Steps shared by the health tests: a user signed up through the app's screens who adds a car
 * with a telematics device (the device reports diagnostics and has driven two trips), and
 * opening a screen the way the app's menu and dashboard cards open it.
 */
final class HealthFlow {

    static final String DEVICE = "DEV77";
    static final String VIN = "JH4KA7561PC008269";

    private HealthFlow() {
    }

    /** Signs up, adds the car whose VIN names the device and waits until it is the selected car. */
    static Activity ownerWithTelematicsCar(AppDriver app) {
        CarsEndpoints cars = app.backend().part(CarsEndpoints.class);
        cars.addBrand("b-1", "Brandy");
        cars.addModel("b-1", "m-1", "Roadster", 2010, 2024);
        cars.addDevice(DEVICE, VIN, "m-1", 2020);

        HealthEndpoints health = app.backend().part(HealthEndpoints.class);
        health.setDiagnostics(DEVICE, Arrays.asList(
                HealthEndpoints.category("battery", "Battery", Collections.emptyList(),
                        Collections.singletonList(HealthEndpoints.indicator("Voltage", "11.2", "Warning"))),
                HealthEndpoints.category("engine", "Engine",
                        Collections.singletonList(HealthEndpoints.dtc("P0300", "Misfire", "Error")),
                        Collections.emptyList())));
        LocalDateTime today = LocalDateTime.now().withHour(8).withMinute(0).withSecond(0).withNano(0);
        health.addTrip(DEVICE, new HealthEndpoints.Trip("trip-1", today, 1800, 20000, 80, 60, 2, 1,
                Arrays.asList(new double[]{51.50, -0.12}, new double[]{51.52, -0.10})));
        health.addTrip(DEVICE, new HealthEndpoints.Trip("trip-2", today.plusHours(2), 600, 5000, 60, 120, 4, 3,
                Arrays.asList(new double[]{51.52, -0.10}, new double[]{51.50, -0.12})));

        Activity first = SignIn.signUp(app, "+447911123456");

        // The car is added as the add-car screen adds it: the app's own vehicle store posts it
        UserVehicle car = new UserVehicle();
        car.setVin(VIN);
        car.setYear(2020);
        AtomicReference<Object> added = new AtomicReference<>();
        UserStore.getInstance().addVehicle(car).subscribe(added::set, added::set);
        until(app, () -> added.get() != null, "the car added");
        until(app, () -> DEVICE.equals(UserStore.getInstance().getSelectedDeviceNumber()),
                "the telematics car selected");
        return first;
    }

    /** Opens a screen from the activity on top, as the menu item or dashboard card does. */
    static Activity open(AppDriver app, ScreenData screen) {
        ((BaseActivity) app.current()).getActivityRouter().navigateToScreen(screen);
        return app.follow();
    }

    /** Runs the app (opening the activities it starts) until the condition holds. */
    static void until(AppDriver app, BooleanSupplier condition, String what) {
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            app.follow();
            if (condition.getAsBoolean()) {
                return;
            }
        }
        throw new AssertionError("did not happen: " + what);
    }
}
