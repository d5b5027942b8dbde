package com.ralvadex.dm.lib.features.dealers;

import static org.junit.Assert.assertEquals;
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

import testing.AppDriver;
import testing.SignIn;
import testing.Views;

/**
 * A signed-in user opens a dealer from the hub's contacts page, marks it favourite from its info
 * screen, writes to it in the dealer chat and opens its employees.
 */
@RunWith(RobolectricTestRunner.class)
public class DealerChatAndFavouriteTest {

    private static final String PHONE = "+447911123456";

    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void favouriteFromTheInfoScreenIsKeptForTheUser() {
        Activity info = openAlphaInfo();

        ((Toolbar) info.findViewById(ViewIds.toolbar)).getMenu()
                .performIdentifierAction(ViewIds.action_favorite, 0);
        app.idle();

        assertTrue(dealers().favoritesOf(account()).contains("d1"));
    }

    @Test
    public void chatSendsTheMessageToTheDealer() {
        Activity info = openAlphaInfo();
        // The info screen's actions: call, call back, chat, service request
        List<CustomTextView> actions = Views.all(info.getWindow().getDecorView(), CustomTextView.class);
        actions.get(2).performClick();
        Activity chat = app.follow();
        assertEquals(DealerChatActivity.class, chat.getClass());

        EditText input = Views.all(chat.getWindow().getDecorView(), EditText.class).get(0);
        input.setText("Is my car ready?");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        DealersFlow.awaitText(app, chat, "Is my car ready?");

        List<Map<String, Object>> messages = dealers().chat(account(), "d1");
        assertEquals(1, messages.size());
        assertEquals("Is my car ready?", messages.get(0).get("message"));
    }

    @Test
    public void employeesOpenFromTheInfoScreen() {
        Activity info = openAlphaInfo();
        Views.clickText(info.getWindow().getDecorView(), "dealer show all");
        Activity employees = app.follow();
        assertEquals(EmployeesActivity.class, employees.getClass());
        DealersFlow.awaitText(app, employees, "John Smith");
    }

    /** Sign up, open the hub's contacts page and the first dealer's info screen. */
    private Activity openAlphaInfo() {
        Activity hub = SignIn.signUp(app, PHONE);
        dealers().addDealer("nsc-gb", "d1", "Alpha Motors", "Springfield", "1 Main St", 50.1, 14.4);
        dealers().addDepartment("d1", "dep1", "Service", 1);
        dealers().addEmployee("d1", "dep1", "e1", "John Smith", "Service adviser", "+441111", "john@example.com");
        dealers().addDealer("nsc-gb", "d2", "Beta Cars", "Shelbyville", "2 Oak Rd", 50.2, 14.5);
        ViewPager pager = hub.findViewById(ViewIds.viewpager);
        pager.setCurrentItem(2);
        DealersFlow.awaitText(app, hub, "Alpha Motors");
        hub.findViewById(ViewIds.foreground_view).performClick();
        Activity info = app.follow();
        assertEquals(DealerInfoActivity.class, info.getClass());
        DealersFlow.awaitText(app, info, "Alpha Motors");
        return info;
    }

    private DealersEndpoints dealers() {
        return app.backend().part(DealersEndpoints.class);
    }

    private String account() {
        return Accounts.of(app.backend()).byPhone(PHONE).id;
    }
}
