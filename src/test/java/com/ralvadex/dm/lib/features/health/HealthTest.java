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
import com.ralvadex.dm.lib.features.health.activities.HealthActivity;
import com.ralvadex.dm.lib.features.health.activities.HealthRequestActivity;
import com.ralvadex.dm.lib.features.health.models.Source;
import com.ralvadex.dm.lib.features.statistic.activities.DrivingEfficiencyActivity;
import com.ralvadex.dm.lib.features.telematics.activities.HistoryActivity;

import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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

        Activity trips = HealthFlow.open(app, ServiceLocator.historyFeature.getHistoryKey());
        assertTrue(trips instanceof HistoryActivity);
        RecyclerView list = trips.findViewById(ViewIds.list_history);
        HealthFlow.until(app, () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, "the two trips");
        HealthFlow.until(app, () -> AppDriver.texts(trips).contains("timeline route"), "a route row");
    }

    @Test
    public void weeklyEfficiencyIsComputedFromTheTrips() {
        HealthFlow.ownerWithTelematicsCar(app);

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
}
