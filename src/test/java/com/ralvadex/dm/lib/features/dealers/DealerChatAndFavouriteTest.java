/*
 * Checks four paths from a dealer's info screen, each starting at openAlphaInfo. That helper signs
 * up, seeds two dealers plus a department and an employee for the first, turns the hub's pager to
 * index 2 and taps the first dealer. From there a test uses the toolbar's favourite action, the
 * chat action, the employees show-all link or an employee's rating form. It checks both the screen
 * texts and what DealersEndpoints kept for the account. menuWith and action look for toolbar items
 * across every toolbar in the window and return null while none holds the item.
 */
package com.ralvadex.dm.lib.features.dealers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.resources.ViewIds;
import backend.Accounts;
import backend.DealersEndpoints;

import com.ralvadex.dm.lib.commons.ui.CustomTextView;
import com.ralvadex.dm.lib.features.chat.activities.DealerChatActivity;
import com.ralvadex.dm.lib.features.dealers.activities.DealerInfoActivity;
import com.ralvadex.dm.lib.features.employees.presentation.activity.EmployeesActivity;

import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.ralvadex.dm.lib.features.rcc.RemoteFlow;

import testing.AppDriver;
import testing.SignIn;
import testing.Views;

/**
 * A signed-in user opens a dealer from the hub's contacts page, marks it favourite from its info
 * screen, writes to it in the dealer chat and opens its employees.
 */
@RunWith(RobolectricTestRunner.class)
public class DealerChatAndFavouriteTest {

    /**
     * Used both to sign up and by account() to look the account id up.
     */
    private static final String PHONE = "+447911123456";

    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void favouriteFromTheInfoScreenIsKeptForTheUser() {
        Activity info = openAlphaInfo();

        ((Toolbar) info.findViewById(ViewIds.toolbar)).getMenu()
                .performIdentifierAction(ViewIds.action_favorite, 0);
        // An idle pass lets the favourite request complete before the backend's list is read.
        app.idle();

        // d1 is the id openAlphaInfo gave the first dealer.
        assertTrue(dealers().favoritesOf(account()).contains("d1"));

        // Going back tells the hub that favourites changed: the hub's list shows it as favourite
        info.onBackPressed();
        // Going back must return to the hub, which then shows its favourites label.
        Activity hub = app.follow();
        DealersFlow.awaitText(app, hub, "dealers favourites");
    }

    @Test
    public void chatSendsTheMessageToTheDealer() {
        Activity info = openAlphaInfo();
        // The info screen's actions: call, call back, chat, service request
        List<CustomTextView> actions = Views.all(info.getWindow().getDecorView(), CustomTextView.class);
        // Index 2 is the chat action, the third of the info screen's actions in window order.
        actions.get(2).performClick();
        Activity chat = app.follow();
        assertEquals(DealerChatActivity.class, chat.getClass());

        EditText input = Views.all(chat.getWindow().getDecorView(), EditText.class).get(0);
        input.setText("Is my car ready?");
        // The send IME action submits the message; no button is pressed.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        DealersFlow.awaitText(app, chat, "Is my car ready?");

        List<Map<String, Object>> messages = dealers().chat(account(), "d1");
        // Exactly one message is kept for the account and dealer d1, with the typed text under the
        // message key.
        assertEquals(1, messages.size());
        assertEquals("Is my car ready?", messages.get(0).get("message"));
    }

    @Test
    public void employeesOpenFromTheInfoScreen() {
        Activity info = openAlphaInfo();
        // A second dealer's department and employee, added after the info screen opened, show that
        // the employees list holds only d1's staff.
        dealers().addDepartment("d2", "dep2", "Service", 1);
        dealers().addEmployee("d2", "dep2", "e2", "Jane Roe", "Service adviser", "+442222", "jane@example.com");
        Views.clickText(info.getWindow().getDecorView(), "dealer show all");
        Activity employees = app.follow();
        assertEquals(EmployeesActivity.class, employees.getClass());
        DealersFlow.awaitText(app, employees, "John Smith");
        // only this dealer's staff
        assertFalse(AppDriver.texts(employees).contains("Jane Roe"));
    }

    @Test
    public void employeeRatedFromItsDetailsIsKeptByTheBackend() {
        Activity info = openAlphaInfo();
        // Only a user whose car carries a telematics device may rate (the app reloads the cars),
        // and the staff of a dealer that has served the user
        dealers().addClient("d1", account());
        // The client link to d1 and a car with a device are both set up, then the cars are
        // refreshed, before the staff list is opened.
        RemoteFlow.addCarWithDevice(app, PHONE, "DEV-0001");
        RemoteFlow.refreshCars(app);
        Views.clickText(info.getWindow().getDecorView(), "dealer show all");
        Activity employees = app.follow();
        DealersFlow.awaitText(app, employees, "John Smith");
        Views.clickText(employees.getWindow().getDecorView(), "John Smith");
        // The rate item may not exist yet, so action is null-checked before isVisible is read.
        DealersFlow.until(app, () -> action(employees, ViewIds.action_rate) != null
                && action(employees, ViewIds.action_rate).isVisible(), "the rate action");
        // The item is triggered through whichever toolbar menu holds it.
        menuWith(employees, ViewIds.action_rate).performIdentifierAction(ViewIds.action_rate, 0);
        DealersFlow.until(app, () -> employees.findViewById(ViewIds.img_rating_4) != null, "the rating form");
        // Send is hidden until a score is chosen; this pins that the form starts without one.
        assertFalse("no send before a score is picked", action(employees, ViewIds.action_send).isVisible());

        // The fourth rating image sets the score of 4 checked in the backend below.
        employees.findViewById(ViewIds.img_rating_4).performClick();
        ((EditText) employees.findViewById(ViewIds.editText)).setText("Very helpful");
        // An idle pass after the text change lets the send action appear.
        app.idle();
        DealersFlow.until(app, () -> action(employees, ViewIds.action_send).isVisible(), "send offered");
        menuWith(employees, ViewIds.action_send).performIdentifierAction(ViewIds.action_send, 0);

        // The rating is stored asynchronously, so it is waited for before the map's values are
        // read.
        DealersFlow.until(app, () -> dealers().ratingOf("e1", account()) != null, "the rating kept");
        assertEquals(4, dealers().ratingOf("e1", account()).get("rating"));
        assertEquals("Very helpful", dealers().ratingOf("e1", account()).get("message"));
        // Back on the employee's details the review is listed
        DealersFlow.awaitText(app, employees, "Very helpful");
    }

    /** The menu of the shown toolbar that holds the item, or null. */
    private static android.view.Menu menuWith(Activity activity, int itemId) {
        // Every toolbar in the window is searched, and the first that holds the item wins.
        for (Toolbar toolbar : Views.all(activity.getWindow().getDecorView(), Toolbar.class)) {
            if (toolbar.getMenu().findItem(itemId) != null) {
                return toolbar.getMenu();
            }
        }
        return null;
    }

    private static android.view.MenuItem action(Activity activity, int itemId) {
        android.view.Menu menu = menuWith(activity, itemId);
        // Null when no toolbar holds the item, so callers can poll while the menu is being built.
        return menu == null ? null : menu.findItem(itemId);
    }

    /** Sign up, open the hub's contacts page and the first dealer's info screen. */
    private Activity openAlphaInfo() {
        Activity hub = SignIn.signUp(app, PHONE);
        dealers().addDealer("nsc-gb", "d1", "Alpha Motors", "Springfield", "1 Main St", 50.1, 14.4);
        dealers().addDepartment("d1", "dep1", "Service", 1);
        dealers().addEmployee("d1", "dep1", "e1", "John Smith", "Service adviser", "+441111", "john@example.com");
        dealers().addDealer("nsc-gb", "d2", "Beta Cars", "Shelbyville", "2 Oak Rd", 50.2, 14.5);
        ViewPager pager = hub.findViewById(ViewIds.viewpager);
        // Index 2 of the hub's pager is the contacts page holding the dealers list.
        pager.setCurrentItem(2);
        DealersFlow.awaitText(app, hub, "Alpha Motors");
        Views.clickText(hub.getWindow().getDecorView(), "Alpha Motors");
        // Tapping the dealer's name must open DealerInfoActivity; waiting for the name covers the
        // asynchronous load.
        Activity info = app.follow();
        assertEquals(DealerInfoActivity.class, info.getClass());
        DealersFlow.awaitText(app, info, "Alpha Motors");
        return info;
    }

    private DealersEndpoints dealers() {
        return app.backend().part(DealersEndpoints.class);
    }

    private String account() {
        // Looked up on each call, so it works only after signUp has created the account.
        return Accounts.of(app.backend()).byPhone(PHONE).id;
    }
}
