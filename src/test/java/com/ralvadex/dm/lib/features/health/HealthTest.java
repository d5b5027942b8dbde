package com.ralvadex.dm.lib.features.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.navigation.ScreenData;
import app.navigation.ServiceLocator;
import app.resources.ViewIds;

import com.prisator.health.fragments.HondaHealthWaitingFirstScanFragment;
import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.health.activities.HealthActivity;
import com.ralvadex.dm.lib.features.health.activities.HealthRequestActivity;
import com.ralvadex.dm.lib.features.health.models.Source;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.ralvadex.dm.lib.features.statistic.activities.DrivingEfficiencyActivity;
import com.ralvadex.dm.lib.features.telematics.activities.HistoryActivity;

import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.CarsEndpoints;
import backend.HealthEndpoints;
import testing.AppDriver;
import testing.SignIn;

/**
 * Vehicle health and telematics of a signed-up user's telematics car: the health report of the
 * device's diagnostics, the trips history and the driving efficiency of the week's trips.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthTest {

    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void healthReportShowsTheCarsIssuesByCategory() {
        HealthFlow.ownerWithTelematicsCar(app);
        // The device has run its scan: a battery warning and an engine error
        app.backend().part(HealthEndpoints.class).scan(HealthFlow.DEVICE);

        // The screen that the dashboard's health card opens
        Activity health = HealthFlow.open(app, new ScreenData("KEY_HEALTH_CHECK"));
        assertTrue(health instanceof HealthActivity);

        HealthFlow.until(app, () -> AppDriver.texts(app.current()).contains("Engine"), "the report's categories");
        List<String> texts = AppDriver.texts(app.current());
        assertTrue(texts.contains("Battery"));
        // The report's severity is the worst category's
        assertTrue(texts.contains("health status bad"));
    }

    @Test
    public void carNotScannedYetWaitsForTheFirstScan() {
        HealthFlow.ownerWithTelematicsCar(app);

        HealthFlow.open(app, new ScreenData("KEY_HEALTH_CHECK"));

        // No report of the device: the app shows the waiting screen instead of a report
        SignIn.awaitScreen(app, HondaHealthWaitingFirstScanFragment.class);
        HealthFlow.until(app, () -> AppDriver.texts(app.current()).contains("health check message"),
                "the owner's waiting message");
        assertEquals(0, app.backend().part(HealthEndpoints.class).reports(HealthFlow.DEVICE).size());
    }

    @Test
    public void tripsHistoryListsTheDevicesTrips() {
        HealthFlow.ownerWithTelematicsCar(app);

        // The screen that the sidebar's history item opens (ServiceLocator.screenForTab("history"))
        Activity trips = HealthFlow.open(app, ServiceLocator.historyFeature.getHistoryKey());
        assertTrue(trips instanceof HistoryActivity);
        RecyclerView list = trips.findViewById(ViewIds.list_history);
        HealthFlow.until(app, () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, "the two trips");
        HealthFlow.until(app, () -> AppDriver.texts(trips).contains("timeline route"), "a route row");
    }

    @Test
    public void weeklyEfficiencyIsComputedFromTheTrips() {
        HealthFlow.ownerWithTelematicsCar(app);

        // The screen that the dashboard's statistics card opens
        Activity efficiency = HealthFlow.open(app, ServiceLocator.dashboardFeature.drivingEfficiencyFlow());
        assertTrue(efficiency instanceof DrivingEfficiencyActivity);
        // Score weighted by driving time: (80 * 30 min + 60 * 10 min) / 40 min = 75
        HealthFlow.until(app, () -> AppDriver.texts(app.current()).contains("75"), "the weekly score");
        List<String> texts = AppDriver.texts(app.current());
        // 40 minutes driven; 2 + 4 accelerations and 1 + 3 decelerations
        assertTrue(texts.toString(), texts.contains("40 duration min"));
        assertTrue(texts.toString(), texts.contains("6"));
        assertTrue(texts.toString(), texts.contains("4"));
    }

    @Test
    public void dealersHealthRequestSharesAPublicReport() {
        HealthFlow.ownerWithTelematicsCar(app);

        // The dealer's health request arrives as a push; tapping it opens what the push handler builds
        Intent push = new Intent(app.current(), HealthRequestActivity.class)
                .putExtras(ServiceLocator.healthFeature.healthRequest(Source.Dealer, "request-1").arguments);
        Activity request = app.start(push);
        assertTrue(AppDriver.texts(request).contains("health request message"));
        request.findViewById(ViewIds.btnScan).performClick();

        HealthFlow.until(app, () -> app.current() instanceof HealthActivity
                && AppDriver.texts(app.current()).contains("Engine"), "the shared report");
        List<Map<String, Object>> reports = app.backend().part(HealthEndpoints.class).reports(HealthFlow.DEVICE);
        assertEquals(1, reports.size());
        // A check started for a dealer is shared with the dealer
        assertEquals("Public", reports.get(0).get("visibility"));
    }

    /**
     * Steps shared by the health tests: a user signed up through the app's screens who adds a car
     * with a telematics device (the device reports diagnostics and has driven two trips), and
     * opening a screen the way the app's menu and dashboard cards open it.
     */
    static final class HealthFlow {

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
}
