/*
 * Tests the spare parts request from the services page to the service history, with the backend's
 * ServicesEndpoints recording what was sent. The @Before opens the flow through ServicesWorld and
 * picks the dealer, so each test starts on the description step. The private helpers find views
 * depth-first by text or type, then click, type or save as a user does, idling the driver after
 * each.
 */
package app.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;
import backend.ServicesEndpoints;

import com.ralvadex.dm.lib.features.services.activities.ServiceHistoryActivity;
import com.ralvadex.dm.lib.features.spareparts.activities.SparePartsActivity;

import java.util.List;

import testing.AppDriver;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Spare parts request: a signed-in user with a car (location allowed) opens the dealers hub from the start, picks
 * spare parts on the services page, chooses the dealer, describes the parts and sends the request,
 * which the service history then lists; without a description the request is not sent.
 */
@RunWith(RobolectricTestRunner.class)
public class SparePartsRequestTest {

    @Rule
    public final AppDriver app = new AppDriver();

    /**
     * The spare parts screen opened in the setup and used by every step of one test.
     */
    private Activity flow;

    @Before
    public void openSparePartsFromTheServicesPage() {
        flow = ServicesWorld.openService(app, "service spareparts", 0);
        assertEquals(SparePartsActivity.class, flow.getClass());
        // Picking the dealer by its shown name leads to the description step.
        click(flow, "Motors Berlin");
    }

    @Test
    public void describedPartsAreSentToTheDealerAndListedInTheHistory() {
        text(flow, "Brake pads");
        // save must report true for the request to proceed; "enroll" is then tapped on the screen
        // after it.
        assertTrue(save(flow));
        click(flow, "enroll");

        assertTrue(AppDriver.texts(flow).contains("service request result title"));
        // Exactly one request is held by the backend, typed as spare parts and addressed to the
        // seeded dealer through the body's dealerId.
        List<ServicesEndpoints.ServiceRequest> held = app.backend().part(ServicesEndpoints.class).requests();
        assertEquals(1, held.size());
        assertEquals(ServicesEndpoints.SPARE_PARTS, held.get(0).type);
        assertEquals(ServicesWorld.DEALER, held.get(0).body.get("dealerId").getAsString());

        // The service history, opened as the app's push notification handler opens it (the
        // services page's "my requests" entry is taken in ServiceRequestsTest)
        Activity history = app.start(new Intent(flow, ServiceHistoryActivity.class));
        List<String> shown = AppDriver.texts(history);
        assertTrue(shown.toString(), shown.contains("new requests title"));
        assertTrue(shown.toString(), shown.contains("service status pending"));
        assertTrue(shown.toString(), shown.contains("service spareparts"));

        // A tap opens the request's own screen, with its dealer and car
        click(history, "service spareparts");
        // follow() returns the request's screen that the tap opened.
        shown = AppDriver.texts(app.follow());
        assertTrue(shown.toString(), shown.contains("Motors Berlin") && shown.contains("Roadster"));
    }

    @Test
    public void emptyDescriptionKeepsTheRequestBack() {
        // With an empty description, save returns false, the details screen still shows and the
        // backend holds no request.
        text(flow, "");
        assertFalse(save(flow));
        assertTrue(AppDriver.texts(flow).contains("spare parts details"));
        assertTrue(app.backend().part(ServicesEndpoints.class).requests().isEmpty());
    }

    /** Clicks the view showing the text, or the list row holding it. */
    private void click(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text + " in " + AppDriver.texts(activity), view);
        View row = view;
        // Climbs from the matched view and clicks the first clickable view met, itself included.
        // On reaching a list row (a child of a RecyclerView) or the root, it clicks that row, or
        // the row's foreground view if that has a listener. Unlike ServicesWorld.tap, this checks
        // isClickable rather than click listeners.
        while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) {
            if (row.isClickable()) {
                row.performClick();
                app.idle();
                return;
            }
            row = (View) row.getParent();
        }
        View foreground = row.findViewById(ViewIds.foreground_view);
        (foreground != null && foreground.hasOnClickListeners() ? foreground : row).performClick();
        app.idle();
    }

    private void text(Activity activity, String text) {
        // The first visible EditText in depth-first order gets the text, replacing whatever it
        // held.
        EditText field = find(activity.getWindow().getDecorView(), EditText.class);
        assertNotNull("no text field in " + AppDriver.texts(activity), field);
        field.setText(text);
        app.idle();
    }

    /** Taps the toolbar's save action as a user does; false when the action is disabled. */
    private boolean save(Activity activity) {
        Toolbar toolbar = findSaveToolbar(activity.getWindow().getDecorView());
        assertNotNull(toolbar);
        // performIdentifierAction reports whether the action was handled.
        boolean done = toolbar.getMenu().performIdentifierAction(ViewIds.action_save, 0);
        app.idle();
        // Also counts as done when the "spare parts details" text is gone, meaning the screen
        // moved on; false only when the action was unhandled and the details still show.
        return done || !AppDriver.texts(activity).contains("spare parts details");
    }

    /**
     * Depth-first search for a Toolbar whose menu has the save action; unlike find, it also looks
     * inside hidden views.
     */
    private static Toolbar findSaveToolbar(View view) {
        if (view instanceof Toolbar && ((Toolbar) view).getMenu().findItem(ViewIds.action_save) != null) {
            return (Toolbar) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Toolbar found = findSaveToolbar(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static <T> T find(View view, Class<T> type) {
        // A view that is not VISIBLE is skipped together with all its children, so hidden fields
        // and texts are never matched.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the shown characters exactly; the first match in depth-first
        // order wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
