package com.ralvadex.dm.lib.features.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.RemoteMessage;
import com.prisator.health.fragments.HondaHealthWaitingFirstScanFragment;
import com.ralvadex.dm.lib.commons.firebase.MyFirebaseMessagingService;
import com.ralvadex.dm.lib.features.cars.activities.ActivateDeviceActivity;
import com.ralvadex.dm.lib.features.cars.activities.CarsFlow;
import com.ralvadex.dm.lib.features.dashboard.HomeFlow;
import com.ralvadex.dm.lib.features.dashboard.activities.DashboardActivity;
import com.ralvadex.dm.lib.features.rcc.RemoteFlow;
import com.ralvadex.dm.lib.features.health.activities.HealthActivity;
import com.ralvadex.dm.lib.features.health.activities.HealthRequestActivity;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.statistic.activities.DrivingEfficiencyActivity;
import com.ralvadex.dm.lib.features.statistic.ui.ScoreView;
import com.ralvadex.dm.lib.features.telematics.activities.HistoryActivity;
import com.ralvadex.dm.lib.features.telematics.activities.HistoryCardActivity;

import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import backend.Accounts;
import backend.CarsEndpoints;
import backend.DealersEndpoints;
import backend.HealthEndpoints;
import testing.AppDriver;
import testing.SignIn;
import testing.Views;

/**
 * Vehicle health and telematics of a signed-up user who adds a car by its telematics device's
 * serial number: the trips history from the sidebar, the health report (by category, and the
 * earlier reports) from the dashboard's health card, contacting a dealer from the report, a
 * dealer's health request pushed to the owner, and the driving efficiency of the week's and a
 * day's trips from the dashboard's statistics card.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthTest {

    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void tripsHistoryFromTheSidebar() {
        HealthFlow.ownerWithActivatedCar(app);
        // The device reported speeding 5 minutes into the latest trip
        app.backend().part(HealthEndpoints.class).addEvent(HealthFlow.DEVICE, "trip-2", "SpeedAlert", 300, 51.51, -0.11);
        // and parked 8 minutes in: the card still opens with that event among the rows
        app.backend().part(HealthEndpoints.class).addEvent(HealthFlow.DEVICE, "trip-2", "Parking", 480, 51.52, -0.12);

        Activity trips = HealthFlow.fromMenu(app, ViewIds.nav_history);
        assertTrue(trips instanceof HistoryActivity);
        RecyclerView list = trips.findViewById(ViewIds.list_history);
        HomeFlow.until(app, () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, "the two trips");
        HomeFlow.until(app, () -> AppDriver.texts(trips).contains("timeline route"), "a route row");

        // The latest trip (10 minutes, 5 km) opens on its own screen, with the events on its way
        Views.clickText(trips.getWindow().getDecorView(), "timeline route");
        HistoryCardActivity trip = HealthFlow.await(app, HistoryCardActivity.class);
        // the bar names the trip, as on a trip opened from its push
        assertEquals("timeline route", String.valueOf(trip.getToolbar().getTitle()));
        // the card's list scrolls, as the user does, to its last row (the events come after the route)
        HomeFlow.until(app, () -> {
            for (RecyclerView rows : Views.all(trip.getWindow().getDecorView(), RecyclerView.class)) {
                if (rows.getAdapter() != null) rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            }
            return AppDriver.texts(trip).containsAll(Arrays.asList("10 duration min", "3.1 unit distance mi",
                    "timeline speed alarm"));
        }, "the trip's card");

        // Back in the list, the latest trip is deleted from its row's actions: the backend drops it
        trip.onBackPressed();
        HealthFlow.await(app, HistoryActivity.class);
        list.getChildAt(0).findViewById(ViewIds.delete).performClick();
        HomeFlow.until(app, () -> list.getAdapter().getItemCount() == 1
                && AppDriver.texts(trips).contains("30 duration min") && !AppDriver.texts(trips).contains("10 duration min"),
                "the trip deleted");

        // The list's bar has a filter item: it opens the trips filter in the list's place
        androidx.fragment.app.FragmentManager pages = ((FragmentActivity) trips).getSupportFragmentManager();
        Toolbar listBar = pages.findFragmentById(ViewIds.history_content).getView().findViewById(ViewIds.toolbar);
        listBar.getMenu().performIdentifierAction(ViewIds.action_filter, 0);
        HomeFlow.until(app, () -> pages.findFragmentById(ViewIds.history_content) instanceof app.history.ui.HistoryFilterFragment,
                "the trips filter");
        // and its close button takes the user back to the trips
        Toolbar filterBar = pages.findFragmentById(ViewIds.history_content).getView().findViewById(ViewIds.toolbar);
        Views.all(filterBar, android.widget.ImageButton.class).get(0).performClick();
        HomeFlow.until(app, () -> pages.findFragmentById(ViewIds.history_content) instanceof app.history.ui.HistoryFragment,
                "the trips again");
    }

    @Test
    public void tripPushOpensTheTripsCard() {
        HealthFlow.ownerWithActivatedCar(app);

        // The push of a finished trip (type 80) comes before the device's report of the trip; the
        // owner taps the notification: the trip can't be loaded yet
        HealthFlow.tapPush(app, "80", "deviceNumber", HealthFlow.DEVICE, "refId", "trip-3");
        Activity trip = HealthFlow.await(app, HistoryCardActivity.class);
        HomeFlow.until(app, () -> AppDriver.texts(trip).contains("error try again message"), "the error");
        // Once the device has reported it, the owner's tap on the error loads the trip
        app.backend().part(HealthEndpoints.class).addTrip(HealthFlow.DEVICE, new HealthEndpoints.Trip("trip-3",
                LocalDateTime.now().minusHours(1), 1800, 20000, 80, 60, 2, 1,
                Arrays.asList(new double[]{51.50, -0.12}, new double[]{51.52, -0.10})));
        Views.tapText(trip.getWindow().getDecorView(), "error try again message");
        HomeFlow.until(app, () -> AppDriver.texts(trip).containsAll(Arrays.asList("30 duration min", "12.4 unit distance mi")),
                "the trip's card");
        assertFalse(trip.isFinishing());
    }

    @Test
    public void healthReportFromTheDashboardShowsTheCurrentIssuesAndThePastReports() {
        HealthFlow.ownerWithActivatedCar(app);
        HealthEndpoints health = app.backend().part(HealthEndpoints.class);
        // A first scan found a battery warning and an engine error; the engine was repaired since
        health.scan(HealthFlow.DEVICE);
        health.setDiagnostics(HealthFlow.DEVICE, Arrays.asList(HealthFlow.battery(),
                HealthEndpoints.category("engine", "Engine", Collections.emptyList(), Collections.emptyList())));
        health.scan(HealthFlow.DEVICE);

        Activity report = HealthFlow.dashboardCard(app, "title health report");
        assertTrue(report instanceof HealthActivity);
        HomeFlow.until(app, () -> AppDriver.texts(report).contains("Engine"), "the report's categories");
        // The report's severity is the worst category's
        assertTrue(AppDriver.texts(report).containsAll(Arrays.asList("Battery", "health status warn")));
        int good = stateColour(report.getWindow().getDecorView(), "Engine");
        int warn = stateColour(report.getWindow().getDecorView(), "Battery");

        // The reports' history lists both scans; the earlier one shows the engine error
        ((Toolbar) report.findViewById(ViewIds.toolbar)).getMenu().performIdentifierAction(ViewIds.action_history, 0);
        HomeFlow.until(app, () -> AppDriver.texts(report).contains("title health history"), "the reports' history");
        Views.clickText(report.getWindow().getDecorView(), "health status bad");
        HomeFlow.until(app, () -> AppDriver.texts(report).contains("title health report"), "the earlier report");
        List<Fragment> screens = ((FragmentActivity) report).getSupportFragmentManager().getFragments();
        List<String> earlier = Views.all(screens.get(screens.size() - 1).getView(), TextView.class).stream()
                .map(text -> text.getText().toString()).collect(Collectors.toList());
        assertTrue(earlier.toString(), earlier.containsAll(Arrays.asList("title health report", "health status bad", "Engine")));
        // The categories' states tell apart at a glance: the engine good now, bad before; the battery's warning
        int bad = stateColour(screens.get(screens.size() - 1).getView(), "Engine");
        assertEquals(3, new HashSet<>(Arrays.asList(good, warn, bad)).size());
    }

    /** The colour of the state icon on the category row that shows the title. */
    private static int stateColour(View root, String title) {
        View row = SignIn.withText(root, title);
        while (row.findViewById(ViewIds.img_state) == null) {
            row = (View) row.getParent();
        }
        return ((GradientDrawable) ((ImageView) row.findViewById(ViewIds.img_state)).getDrawable()).getColor().getDefaultColor();
    }

    @Test
    public void dealerContactedFromTheReportCallsTheOwnerBack() {
        DealersEndpoints dealers = app.backend().part(DealersEndpoints.class);
        dealers.addDealer("nsc-gb", "d-1", "Brandy Motors", "London", "1 High Street", 51.5, -0.12);
        dealers.addDepartment("d-1", "dep-1", "Workshop", 1);
        HealthFlow.ownerWithActivatedCar(app);
        app.backend().part(HealthEndpoints.class).scan(HealthFlow.DEVICE);
        Activity health = HealthFlow.dashboardCard(app, "title health report");
        HomeFlow.until(app, () -> AppDriver.texts(health).contains("health check dealer button"), "the dealer button");

        Views.clickText(health.getWindow().getDecorView(), "health check dealer button");
        // The service dealers of the user's company; a dealer's row offers call, callback and repair
        HomeFlow.until(app, () -> AppDriver.texts(health).contains("Brandy Motors"), "the service dealers");
        Views.clickText(health.getWindow().getDecorView(), "Brandy Motors");
        HomeFlow.until(app, () -> ShadowDialog.getLatestDialog() instanceof AlertDialog, "the dealer's actions");
        AlertDialog actions = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(Arrays.asList("call", "callback", "repair"), Arrays.asList(Shadows.shadowOf(actions).getItems())
                .stream().map(CharSequence::toString).collect(Collectors.toList()));
        // The dealer shows above its actions, which a finger reaches on the screen
        app.idle();
        View window = actions.getWindow().getDecorView();
        Views.tapText(window, "callback");

        // The callback asks for the department to call back from
        HomeFlow.until(app, () -> {
            ListView departments = ShadowDialog.getLatestDialog().findViewById(ViewIds.DmBaseListDialog_List);
            return departments != null && departments.getAdapter() != null && departments.getAdapter().getCount() > 0;
        }, "the dealer's departments");
        ListView departments = ShadowDialog.getLatestDialog().findViewById(ViewIds.DmBaseListDialog_List);
        departments.performItemClick(null, 0, 0);
        HomeFlow.until(app, () -> !dealers.callRequests().isEmpty(), "the callback request");
        assertEquals("d-1", dealers.callRequests().get(0).get("dealerId"));
        assertEquals("dep-1", dealers.callRequests().get(0).get("departmentId"));
        // The result is shown to the owner
        HomeFlow.until(app, () -> ShadowDialog.getLatestDialog().isShowing()
                && SignIn.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                        "service request result title") != null, "the request's result");
    }

    @Test
    public void carNotScannedYetWaitsForTheFirstScan() {
        HealthFlow.ownerWithActivatedCar(app);

        HealthFlow.dashboardCard(app, "title health report");

        // No report of the device: the app shows the waiting screen instead of a report
        SignIn.awaitScreen(app, HondaHealthWaitingFirstScanFragment.class);
        HomeFlow.until(app, () -> AppDriver.texts(app.current()).contains("health check message"),
                "the owner's waiting message");
        assertEquals(0, app.backend().part(HealthEndpoints.class).reports(HealthFlow.DEVICE).size());
    }

    @Test
    public void weeklyAndDailyEfficiencyFromTheDashboardAreComputedFromTheTrips() {
        HealthFlow.ownerWithActivatedCar(app);

        Activity efficiency = HealthFlow.dashboardCard(app, "driving efficiency pips 2");
        assertTrue(efficiency instanceof DrivingEfficiencyActivity);
        // Score weighted by driving time: (80 * 30 min + 60 * 10 min) / 40 min = 75
        HomeFlow.until(app, () -> AppDriver.texts(app.current()).contains("75"), "the weekly score");
        List<String> texts = AppDriver.texts(app.current());
        // 40 minutes driven; 2 + 4 accelerations and 1 + 3 decelerations
        assertTrue(texts.toString(), texts.contains("40 duration min"));
        assertTrue(texts.toString(), texts.contains("6"));
        assertTrue(texts.toString(), texts.contains("4"));

        // The chart is scrolled to; a tap on the screen at its day that has trips opens that day: 20 km + 5 km driven
        ScoreView chart = efficiency.findViewById(ViewIds.score_view);
        chart.requestRectangleOnScreen(new Rect(0, 0, chart.getWidth(), chart.getHeight()), true);
        app.idle();
        int[] at = new int[2];
        chart.getLocationInWindow(at);
        for (int x = 0; x < chart.getWidth() && !AppDriver.texts(efficiency).contains("daily driving efficiency"); x += 4) {
            Views.tapAt(efficiency, at[0] + x, at[1] + chart.getHeight() / 2f);
            app.idle();
        }
        HomeFlow.until(app, () -> AppDriver.texts(efficiency).containsAll(Arrays.asList("daily driving efficiency",
                "16 unit distance mi", "75")), "the day's statistics");
    }

    @Test
    public void aTapOnTheFirstDayOfTheWeeklyChartOpensThatDay() {
        HealthFlow.ownerWithActivatedCar(app);
        // Driven six days ago as well, the first day that the week's chart shows
        app.backend().part(HealthEndpoints.class).addTrip(HealthFlow.DEVICE, new HealthEndpoints.Trip("trip-0",
                LocalDateTime.now().minusDays(6).toLocalDate().atTime(8, 0), 1200, 30000, 90, 0, 0, 0,
                Arrays.asList(new double[]{51.50, -0.12}, new double[]{51.52, -0.10})));

        Activity efficiency = HealthFlow.dashboardCard(app, "driving efficiency pips 3");
        ScoreView chart = efficiency.findViewById(ViewIds.score_view);
        HomeFlow.until(app, () -> chart.getWidth() > 0 && AppDriver.texts(efficiency).contains("1 duration h 0 duration min"), "the week");
        chart.requestRectangleOnScreen(new Rect(0, 0, chart.getWidth(), chart.getHeight()), true);
        app.idle();
        int[] at = new int[2];
        chart.getLocationInWindow(at);
        // The first day's bar stands 48 dp from the chart's left edge (its paddings and half its width)
        Views.tapAt(efficiency, at[0] + 48 * chart.getResources().getDisplayMetrics().density, at[1] + chart.getHeight() / 2f);
        app.idle();
        HomeFlow.until(app, () -> AppDriver.texts(efficiency).containsAll(Arrays.asList("daily driving efficiency", "90")),
                "the first day's statistics");
    }

    @Test
    public void dealersHealthRequestSharesAPublicReport() {
        HealthFlow.ownerWithActivatedCar(app);

        // The dealer's health request arrives as a push: the app shows a notification, the owner taps it
        HealthFlow.tapPush(app, "94", "requestId", "request-1");
        Activity request = HealthFlow.await(app, HealthRequestActivity.class);
        assertTrue(AppDriver.texts(request).contains("health request message"));
        request.findViewById(ViewIds.btnScan).performClick();

        HomeFlow.until(app, () -> app.current() instanceof HealthActivity
                && AppDriver.texts(app.current()).contains("Engine"), "the shared report");
        List<Map<String, Object>> reports = app.backend().part(HealthEndpoints.class).reports(HealthFlow.DEVICE);
        assertEquals(1, reports.size());
        // A check started for a dealer is shared with the dealer, as the answer to its request
        assertEquals("Public", reports.get(0).get("visibility"));
        assertEquals("request-1", reports.get(0).get("requestId"));
    }

    /**
     * Steps shared by the health tests: a user signed up through the app's screens who adds a car
     * by the serial number of its telematics device (the device reports diagnostics and has driven
     * two trips), the sidebar menu and the dashboard's cards.
     */
    static final class HealthFlow {

        static final String DEVICE = "DEV77";
        static final String VIN = "JH4KA7561PC008269";
        static final String PHONE = "+447911123456";

        private HealthFlow() {
        }

        /**
         * Signs up and adds the car through the cars screens (the cars part's steps: connection
         * methods, serial number, the VIN the device names, the car form); the device is activated
         * and, once the screen has shown the car as connected, the app opens the car's next screen,
         * which is returned.
         */
        static Activity ownerWithActivatedCar(AppDriver app) {
            CarsEndpoints cars = app.backend().part(CarsEndpoints.class);
            cars.addBrand("b-1", "Brandy");
            cars.addModel("b-1", "m-1", "Roadster", 2010, 2024);
            cars.addDevice(DEVICE, VIN, "m-1", 2020).dealerId = "d-1";

            HealthEndpoints health = app.backend().part(HealthEndpoints.class);
            health.setDiagnostics(DEVICE, Arrays.asList(battery(),
                    HealthEndpoints.category("engine", "Engine",
                            Collections.singletonList(HealthEndpoints.dtc("P0300", "Misfire", "Error")),
                            Collections.emptyList())));
            // Driven this morning at 8 and 10, or yesterday when the morning is not over yet
            LocalDateTime now = LocalDateTime.now();
            LocalDateTime today = (now.getHour() >= 11 ? now : now.minusDays(1)).toLocalDate().atTime(8, 0);
            // (the device reports the later trip first)
            health.addTrip(DEVICE, new HealthEndpoints.Trip("trip-2", today.plusHours(2), 600, 5000, 60, 120, 4, 3,
                    Arrays.asList(new double[]{51.52, -0.10}, new double[]{51.50, -0.12})));
            health.addTrip(DEVICE, new HealthEndpoints.Trip("trip-1", today, 1800, 20000, 80, 60, 2, 1,
                    Arrays.asList(new double[]{51.50, -0.12}, new double[]{51.52, -0.10})));

            SignIn.signUp(app, PHONE);
            ActivateDeviceActivity activation = CarsFlow.addBySerial(app, DEVICE);
            HomeFlow.until(app, () -> AppDriver.texts(activation).contains("car is connected"), "the car connected");
            // The connected state stays on screen for 3 s before the next screen opens
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            HomeFlow.until(app, () -> !(app.current() instanceof ActivateDeviceActivity)
                    && DEVICE.equals(UserStore.getInstance().getSelectedDeviceNumber()), "the car's next screen");
            return app.current();
        }

        /** The battery's diagnostics: a low voltage warning. */
        static Map<String, Object> battery() {
            return HealthEndpoints.category("battery", "Battery", Collections.emptyList(),
                    Collections.singletonList(HealthEndpoints.indicator("Voltage", "11.2", "Warning")));
        }

        /** Opens the sidebar of the screen on top (its menu follows the user's state) and picks the item. */
        static Activity fromMenu(AppDriver app, int itemId) {
            Activity from = app.current();
            ((DrawerLayout) from.findViewById(ViewIds.drawer_layout)).openDrawer(GravityCompat.START, false);
            app.idle();
            NavigationView menu = from.findViewById(ViewIds.nav_view);
            menu.getMenu().performIdentifierAction(itemId, 0);
            HomeFlow.until(app, () -> app.current() != from, "the menu item's screen");
            return app.current();
        }

        /**
         * The dashboard is a membership feature: the owner buys a plan (the payment provider set to
         * pay) and the app reloads the cars, as on its next start. Then the dashboard is opened from
         * the sidebar and its card that shows the text is tapped; returns the screen it opens.
         */
        static Activity dashboardCard(AppDriver app, String text) {
            RemoteFlow.payMembership(app, UserStore.getInstance().getSelectedVehicleState().getValue().getId(), "dashboard");
            boolean[] reloaded = new boolean[1];
            UserStore.getInstance().awaitUserAndVehiclesRefresh().subscribe(() -> reloaded[0] = true, Throwable::printStackTrace);
            HomeFlow.until(app, () -> reloaded[0], "the cars reloaded");

            Activity dashboard = fromMenu(app, ViewIds.nav_dashboard);
            assertTrue(dashboard instanceof DashboardActivity);
            HomeFlow.until(app, () -> AppDriver.texts(dashboard).contains(text), "the dashboard's card " + text);
            Views.clickText(dashboard.getWindow().getDecorView(), text);
            HomeFlow.until(app, () -> app.current() != dashboard, "the card's screen");
            return app.current();
        }

        /**
         * A push of the type and data (key, value ...) for the signed-up owner reaches the app's
         * messaging service; the owner taps the one notification it shows.
         */
        static void tapPush(AppDriver app, String type, String... data) {
            RemoteMessage.Builder push = new RemoteMessage.Builder("app").addData("type", type)
                    .addData("userId", Accounts.of(app.backend()).byPhone(PHONE).id)
                    .addData("aps", "{\"alert\":\"Your car\"}");
            for (int i = 0; i < data.length; i += 2) {
                push.addData(data[i], data[i + 1]);
            }
            Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(push.build());
            NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            List<Notification> shown = Shadows.shadowOf(notifications).getAllNotifications();
            assertEquals(1, shown.size());
            Intent[] tap = Shadows.shadowOf(shown.get(0).contentIntent).getSavedIntents();
            app.start(tap[tap.length - 1]);
        }

        /** Follows the started activities until one of the type is on top. */
        static <T extends Activity> T await(AppDriver app, Class<T> type) {
            HomeFlow.until(app, () -> type.isInstance(app.current()), type.getSimpleName());
            return type.cast(app.current());
        }
    }
}
