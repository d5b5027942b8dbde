/*
 * Checks the dashboard reached from the sidebar. HomeFlow seeds a signed-up owner with a
 * telematics car and one trip and opens the dashboard item, and openDashboard waits for the
 * statistics card before any text assertion. The strings compared are the texts the app renders in
 * tests, values and unit labels alike. The membership test uses the unpaid variant, and the region
 * test sets a locale qualifier so the units change.
 */
package com.ralvadex.dm.lib.features.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;

import com.ralvadex.dm.lib.features.dashboard.activities.DashboardActivity;
import com.ralvadex.dm.lib.features.dashboard.activities.IndicatorActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testing.AppDriver;
import testing.Views;

/**
 * The dashboard of a signed-up owner's telematics car, opened from the sidebar menu: its cards
 * show what the device reports and the week's driving statistics; an indicator opens its details.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void dashboardShowsTheCarsCards() {
        Activity dashboard = openDashboard();

        // Worked units: 18 °C is 64.4 °F, shown as 64, and 20 km is about 12.4 mi, shown as 12.
        // The full text list is the failure message, so a miss shows everything on screen.
        List<String> texts = AppDriver.texts(dashboard);
        // The device: doors locked, 30 l of fuel and 18 °C outside, shown in the default (imperial) units
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("dashboard central lock closed",
                "7.9 unit volume imperial", "64 unit temperature imperial", "12.4 unit voltage")));
        // The week's statistics from today's trip: 20 km in 30 minutes, better than the week before
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("12 unit distance mi", "30 duration min", "Well done!")));
    }

    @Test
    public void fuelIndicatorOpensItsDetails() {
        Activity dashboard = openDashboard();
        // The fixed indicators list holds the fuel item that is tapped next.
        RecyclerView indicators = dashboard.findViewById(ViewIds.dashboardCarIndicatorsFixed);

        Views.clickText(indicators, "fuel level indicator name");
        // The activity follow returns after the tap must be the indicator's details screen.
        Activity details = app.follow();

        assertTrue(details instanceof IndicatorActivity);
        // The toolbar title is read only after an idle pass.
        app.idle();
        assertEquals("indicator fuel", ((Toolbar) details.findViewById(ViewIds.toolbar)).getTitle().toString());
    }

    /** The dashboard is a paid feature: without a membership for the car its notice is shown instead. */
    @Test
    public void carWithoutMembershipShowsTheMembershipNotice() {
        // false skips payMembership, so the car has no paid membership.
        Activity first = HomeFlow.ownerWithTelematicsCar(app, false);
        Activity dashboard = HomeFlow.fromMenu(app, first, ViewIds.nav_dashboard);
        assertTrue(dashboard instanceof DashboardActivity);

        // The notice may show only after backend calls return, so it is waited for; the statistics
        // card's text must then be absent.
        HomeFlow.until(app, () -> AppDriver.texts(dashboard).contains("locked membership title"), "the membership notice");
        assertFalse(AppDriver.texts(dashboard).contains("Well done!"));
    }

    /** Units follow the phone's region: in the UK distance and fuel are imperial, temperature metric. */
    @Test
    @Config(qualifiers = "en-rGB")
    public void ukOwnerSeesCelsiusWithMilesAndGallons() {
        Activity dashboard = openDashboard();

        List<String> texts = AppDriver.texts(dashboard);
        // Under en-GB the temperature switches to metric (18), while volume and distance stay
        // imperial.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("7.9 unit volume imperial",
                "18 unit temperature metric", "12 unit distance mi")));
    }

    private Activity openDashboard() {
        Activity first = HomeFlow.ownerWithTelematicsCar(app);
        Activity dashboard = HomeFlow.fromMenu(app, first, ViewIds.nav_dashboard);
        assertTrue(dashboard instanceof DashboardActivity);
        // Every test that uses this helper starts only once the statistics card text is shown.
        HomeFlow.until(app, () -> AppDriver.texts(dashboard).contains("Well done!"), "the statistics card");
        return dashboard;
    }
}
