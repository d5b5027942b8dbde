/*
 * Robolectric tests that drive a signed-in user's dealer service requests end to end. Each test
 * opens one service through ServicesWorld, taps its screens by their visible text, saves and
 * enrolls. It then checks the result screen and the one request held by the fake ServicesEndpoints
 * backend. The tap and text helpers idle or follow the app after each step, so the next lookup
 * sees the updated screen. onlyRequest checks exactly one request of the expected type, sent to
 * ServicesWorld.DEALER.
 */
package app.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

import app.resources.ViewIds;
import backend.ServicesEndpoints;

import com.ralvadex.dm.lib.commons.ui.calendar.horizontal.HorizontalDayPickerView;
import com.ralvadex.dm.lib.commons.ui.calendar.horizontal.MonthAdapter;
import com.ralvadex.dm.lib.features.repair.RepairServiceActivity;
import com.ralvadex.dm.lib.features.services.activities.ServiceHistoryActivity;

import java.util.List;

import testing.AppDriver;
import testing.Views;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The requests a signed-in user with a car sends to a dealer from the services page of the
 * dealers hub, each driven through its screens to the result screen and held by the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceRequestsTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own AppDriver.
     */
    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void bookedServiceShowsInTheHistory() {
        // The services page lists repair and maintenance under one title: maintenance is the second
        Activity flow = ServicesWorld.openService(app, "service maintenance", 1);
        tap(flow, "Motors Berlin");
        tap(flow, "maintenance type");
        tap(flow, "Oil change");
        tap(flow, "date and time");
        // tomorrow, on the day strip, then its first slot
        HorizontalDayPickerView days = Views.all(flow.getWindow().getDecorView(), HorizontalDayPickerView.class).get(0);
        ((MonthAdapter) days.getAdapter()).onDayClick(null, org.threeten.bp.LocalDate.now().plusDays(1));
        // Lets the day click settle so the slots for tomorrow are on screen before a time is
        // tapped.
        app.idle();
        tap(flow, "9:00 AM");
        // save reports whether the form was accepted; emptyFieldsKeepRequestsBack relies on it
        // returning false.
        assertTrue(ServicesWorld.save(app, flow));
        tap(flow, "enroll");
        assertTrue(AppDriver.texts(flow).contains("service request result title"));
        ServicesEndpoints.ServiceRequest held = onlyRequest(ServicesEndpoints.MAINTENANCE);
        // The chosen maintenance type reaches the backend as the request body's serviceId.
        assertEquals("grid-1", held.body.get("serviceId").getAsString());

        // The user leaves the result screen; the hub's services page lists the user's requests
        flow.finish();
        // With the result screen finished, follow returns the screen now on top, the hub.
        Activity hub = app.follow();
        Toolbar toolbar = hub.findViewById(ViewIds.toolbar);
        toolbar.getMenu().performIdentifierAction(ViewIds.action_requests, 0);
        Activity history = app.follow();
        assertEquals(ServiceHistoryActivity.class, history.getClass());
        List<String> shown = AppDriver.texts(history);
        assertTrue(shown.toString(), shown.contains("new requests title") && shown.contains("service maintenance"));

        // Once the dealer has done it, the history lists it among the completed requests
        app.backend().part(ServicesEndpoints.class).setStatus(held.id, ServicesEndpoints.DONE);
        // The history is closed and opened again from the hub's toolbar, so the list is built
        // again from the backend with the new status.
        history.finish();
        app.follow();
        toolbar.getMenu().performIdentifierAction(ViewIds.action_requests, 0);
        shown = AppDriver.texts(app.follow());
        // The done request moves to the completed section, and the new section disappears because
        // no other request exists.
        assertTrue(shown.toString(), shown.contains("completed requests") && !shown.contains("new requests title"));
    }

    @Test
    public void repairRequestIsSent() {
        // Index 0 picks repair, the first of the two entries with this title.
        Activity flow = ServicesWorld.openService(app, "service maintenance", 0);
        tap(flow, "Motors Berlin");
        tap(flow, "date and time");
        tap(flow, "9:00 AM");
        // The issue description is required; emptyFieldsKeepRequestsBack shows a save without it
        // fails.
        text(flow, "Brakes squeal");
        assertTrue(ServicesWorld.save(app, flow));
        tap(flow, "enroll");
        assertTrue(AppDriver.texts(flow).contains("service request result title"));
        // The id is kept to check the request screen's KEY_SERVICE_ID extra later.
        String id = onlyRequest(ServicesEndpoints.SERVICE).id;
        // The user had no favourite dealer: the one the repair was booked with becomes it
        assertTrue(favouriteDealers().contains(ServicesWorld.DEALER));

        // The user's requests list it; a tap opens that request's own screen
        flow.finish();
        Toolbar toolbar = app.follow().findViewById(ViewIds.toolbar);
        toolbar.getMenu().performIdentifierAction(ViewIds.action_requests, 0);
        Activity history = app.follow();
        // The first row with this text in the history is the only request.
        ServicesWorld.tap(app, history, "service maintenance", 0);
        Activity request = app.follow();
        assertEquals(RepairServiceActivity.class, request.getClass());
        assertEquals(id, request.getIntent().getStringExtra("KEY_SERVICE_ID"));
        // The backend status was never changed, so the request still shows as pending.
        assertTrue(AppDriver.texts(request).toString(), AppDriver.texts(request).contains("service status pending"));
    }

    @Test
    public void insuranceRequestIsSent() {
        Activity flow = ServicesWorld.openService(app, "service insurance", 0);
        tap(flow, "Motors Berlin");
        tap(flow, "Full cover");
        tap(flow, "due period");
        // The first due period on offer gives the 3 months checked in the summary and in the body.
        ServicesWorld.pickFirst(app);
        assertTrue(ServicesWorld.save(app, flow));
        // The summary shows the months chosen
        assertTrue(AppDriver.texts(flow).toString(), AppDriver.texts(flow).contains("3 months"));
        tap(flow, "enroll");
        assertTrue(AppDriver.texts(flow).contains("service request result title"));
        assertEquals(3, onlyRequest(ServicesEndpoints.INSURANCE).body.get("months").getAsInt());
    }

    @Test
    public void creditRequestIsSentToTheChosenDealer() {
        Activity flow = ServicesWorld.openService(app, "service credit", 0);
        tap(flow, "Roadster Tourer");
        tap(flow, "request credit");
        tap(flow, "Motors Berlin");
        tap(flow, "credit duration");
        ServicesWorld.pickFirst(app);
        // setProgress clamps to the bar's range, so 10000 moves the first slider to its maximum.
        Views.all(flow.getWindow().getDecorView(), android.widget.SeekBar.class).get(0).setProgress(10000);
        app.idle();
        assertTrue(ServicesWorld.save(app, flow));
        tap(flow, "enroll");
        assertTrue(AppDriver.texts(flow).contains("service request result title"));
        assertEquals(ServicesWorld.DEALER, onlyRequest(ServicesEndpoints.CREDIT).body.get("dealerId").getAsString());
    }

    @Test
    public void testDriveIsRegistered() {
        // The test drive flow has no date or save step; the slot tap leads straight to enroll.
        Activity flow = ServicesWorld.openService(app, "service test drive", 0);
        tap(flow, "Roadster Sport");
        tap(flow, "Motors Berlin");
        tap(flow, "9:00 AM");
        tap(flow, "enroll");
        assertTrue(AppDriver.texts(flow).contains("service request result title"));
        // Called only for its assertions: one test drive request, to the expected dealer.
        onlyRequest(ServicesEndpoints.TEST_DRIVE);
        // The user had no favourite dealer: the one the test drive was booked with becomes it
        assertTrue(favouriteDealers().contains(ServicesWorld.DEALER));
    }

    @Test
    public void emptyFieldsKeepRequestsBack() {
        // A repair without a description of the issue cannot be saved
        Activity flow = ServicesWorld.openService(app, "service maintenance", 0);
        tap(flow, "Motors Berlin");
        tap(flow, "date and time");
        tap(flow, "9:00 AM");
        assertFalse(ServicesWorld.save(app, flow));
        text(flow, "Brakes squeal");
        // Typing and then clearing the field still counts as missing, so save fails a second time.
        text(flow, "");
        assertFalse(ServicesWorld.save(app, flow));
        // No failed save sends anything to the backend.
        assertTrue(app.backend().part(ServicesEndpoints.class).requests().isEmpty());
    }

    /**
     * Each tap follows the app, so an activity it starts is on top before the next step.
     */
    private void tap(Activity activity, String text) {
        ServicesWorld.tap(app, activity, text, 0);
        app.follow();
    }

    /**
     * Writes into the first text field of the window, then idles so the form sees the change.
     */
    private void text(Activity activity, String text) {
        Views.all(activity.getWindow().getDecorView(), android.widget.EditText.class).get(0).setText(text);
        app.idle();
    }

    /**
     * The user is found by the ServicesWorld phone number, and that account's favourite dealers
     * are read from the backend.
     */
    private java.util.Set<String> favouriteDealers() {
        return app.backend().part(backend.DealersEndpoints.class)
                .favoritesOf(backend.Accounts.of(app.backend()).byPhone(ServicesWorld.PHONE).id);
    }

    private ServicesEndpoints.ServiceRequest onlyRequest(int type) {
        List<ServicesEndpoints.ServiceRequest> held = app.backend().part(ServicesEndpoints.class).requests();
        // Exactly one request must exist; a duplicate or a missing request fails here before the
        // type and dealer checks.
        assertEquals(1, held.size());
        assertEquals(type, held.get(0).type);
        assertEquals(ServicesWorld.DEALER, held.get(0).body.get("dealerId").getAsString());
        return held.get(0);
    }
}
