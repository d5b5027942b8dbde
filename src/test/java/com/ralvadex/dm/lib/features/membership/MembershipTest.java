/*
 * Checks the membership purchase end to end. The backend's shop part is seeded with plans, a car
 * with a device is added and refreshed, and the plans screen is opened the way the app opens it
 * before a plan is bought. Whether billing answers paid decides the path. Unpaid leads to the
 * failure fragment, and the settings entry then points to a web page. Paid leads to the success
 * fragment and an active membership in the settings' details. The helpers share the AppDriver rule
 * and poll with app.idle() until a screen or a text shows, failing after ten seconds.
 */
package com.ralvadex.dm.lib.features.membership;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.membership.ui2.MembershipPlansFailFragment;
import app.membership.ui2.PaymentFailFragment;
import app.membership.ui2.PaymentSuccessFragment;
import app.resources.ViewIds;
import backend.ShopEndpoints;

import com.google.android.material.navigation.NavigationView;
import com.ralvadex.dm.lib.features.membership.presentation.activity.MembershipActivity;
import com.ralvadex.dm.lib.features.membership.presentation.activity.MembershipDetailsActivity;
import com.ralvadex.dm.lib.features.profile.UserStore;

import com.ralvadex.dm.lib.features.rcc.RemoteFlow;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import testing.AppDriver;
import testing.SignIn;
import testing.Views;

/**
 * Membership of a signed-up user's car with a telematics device: the plans (opened as the app
 * opens them once the car's ownership is proved), the payment through the billing stand-in, and
 * the membership the settings then show. The stand-in answers unpaid unless the test sets it paid.
 */
@RunWith(RobolectricTestRunner.class)
public class MembershipTest {

    /**
     * Each test method gets its own driver and backend, so plans and billing state set by one test
     * don't carry into another.
     */
    @Rule
    public final AppDriver app = new AppDriver();

    private static final String PHONE = "+447911123500";

    @Test
    public void unpaidPaymentLeavesTheMembershipInactive() {
        // Two plans are seeded: the yearly one is on the pager's first page, and the monthly one
        // at index 1 is the one bought, which the payment check below confirms as 'plan-2'.
        ShopEndpoints shop = app.backend().part(ShopEndpoints.class);
        shop.addPlan("plan-1", "Year", 100, "GBP", "Years", 1, "remote_control");
        shop.addPlan("plan-2", "Month", 10, "GBP", "Months", 1, "remote_control");
        Activity first = SignIn.signUp(app, PHONE);
        // The returned vehicle id is the key the shop records payments under.
        String vehicleId = RemoteFlow.addCarWithDevice(app, PHONE, "DEV-0001");
        // openPlans takes the selected vehicle from UserStore, so the app must know the new car
        // before the plans open.
        RemoteFlow.refreshCars(app);

        // The plans with their prices as the app formats them and the shown plan's features; the
        // second is chosen and bought
        Activity plans = openPlans(first);
        // Waiting for the first plan's price also waits for the plans to load; the second plan's
        // texts are then checked once.
        awaitText(plans, "100 GBP");
        assertTrue(AppDriver.texts(plans).containsAll(List.of("1 month", "10 GBP")));
        awaitText(plans, "nav rcc"); // the shown plan's feature: remote control
        ((ViewPager) plans.findViewById(ViewIds.viewPager)).setCurrentItem(1, false);
        // Idling lets the switch to the second page settle before the action button buys the plan
        // shown.
        app.idle();
        plans.findViewById(ViewIds.btn_action).performClick();

        // The billing service answers unpaid: the payment failed, and the membership stays absent,
        // so the settings' memberships entry sends the user to the payment web page
        Fragment fail = SignIn.awaitScreen(app, PaymentFailFragment.class);
        assertTrue(AppDriver.texts(fail.getActivity()).contains("payment fail title"));
        // The shop records exactly one payment attempt, for the chosen plan, even though it was
        // not paid.
        assertEquals(List.of("plan-2"), shop.paymentPlanIds(vehicleId));
        fail.getActivity().onBackPressed();
        Activity settings = settingsFromMenu(app.follow());
        Views.clickText(settings.getWindow().getDecorView(), "memberships title");
        // With no active membership the entry starts a view intent outside the app; only the URL's
        // scheme is checked.
        Intent opened = Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertTrue(opened.getDataString(), opened.getDataString().startsWith("https://"));
    }

    @Test
    public void paidPaymentMakesTheMembershipActive() {
        ShopEndpoints shop = app.backend().part(ShopEndpoints.class);
        shop.addPlan("plan-1", "Year", 100, "GBP", "Years", 1, "remote_control");
        Activity first = SignIn.signUp(app, PHONE);
        RemoteFlow.addCarWithDevice(app, PHONE, "DEV-0001");
        RemoteFlow.refreshCars(app);
        // Set before the purchase, so billing answers paid for it.
        shop.billing().setPaid(true);

        Activity plans = openPlans(first);
        awaitText(plans, "100 GBP");
        // With a single plan, the first page's button buys it.
        plans.findViewById(ViewIds.btn_action).performClick();
        Fragment success = SignIn.awaitScreen(app, PaymentSuccessFragment.class);
        success.getView().findViewById(ViewIds.btn_continue).performClick();

        // The app reads the car's membership again: the settings open its details, active
        RemoteFlow.refreshCars(app);
        Activity settings = settingsFromMenu(app.follow());
        Views.clickText(settings.getWindow().getDecorView(), "memberships title");
        // With an active membership the same entry opens the details screen instead of the web
        // page.
        Activity details = SignIn.await(app, a -> a instanceof MembershipDetailsActivity, "the membership details");
        awaitText(details, "membership status active");
    }

    /** A car for which the membership is not offered: no plans, the plans' failure screen instead. */
    @Test
    public void membershipNotOfferedShowsNoPlans() {
        app.backend().part(ShopEndpoints.class).addPlan("plan-1", "Year", 100, "GBP", "Years", 1, "remote_control");
        Activity first = SignIn.signUp(app, PHONE);
        // The plan stays seeded and only the car's offer flag is off, so that flag alone leads to
        // the failure screen.
        app.backend().part(ShopEndpoints.class).setMembershipOffered(RemoteFlow.addCarWithDevice(app, PHONE, "DEV-0001"), false);
        RemoteFlow.refreshCars(app);

        Activity plans = openPlans(first);
        // The failure fragment shows inside the plans activity, whose texts are then checked.
        SignIn.awaitScreen(app, MembershipPlansFailFragment.class);
        assertTrue(AppDriver.texts(plans).contains("no plans title"));
    }

    /**
     * Opens the given screen's drawer without animation, so one idle is enough before its settings
     * item is chosen.
     */
    private Activity settingsFromMenu(Activity from) {
        ((DrawerLayout) from.findViewById(ViewIds.drawer_layout)).openDrawer(GravityCompat.START, false);
        app.idle();
        NavigationView menu = from.findViewById(ViewIds.nav_view);
        menu.getMenu().performIdentifierAction(ViewIds.nav_settings, 0);
        // Any activity other than the starting one counts as settings, so the wait relies on no
        // other screen opening first.
        return SignIn.await(app, a -> a != from, "settings");
    }

    /**
     * Polls the activity's texts for up to ten seconds of wall-clock time, idling each round; on
     * timeout the failure lists every text shown.
     */
    private void awaitText(Activity activity, String text) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            app.idle();
            if (AppDriver.texts(activity).contains(text)) {
                return;
            }
        }
        throw new AssertionError("'" + text + "' not shown: " + AppDriver.texts(activity));
    }

    /** The plans of the selected car, as the app opens them after a proved ownership (AddCarActivity). */
    private Activity openPlans(Activity from) {
        // The extras carry the selected vehicle and the consents flag under the keys the screen
        // reads, and it is opened for a result with 10000 as the request code.
        Intent intent = new Intent(from, MembershipActivity.class);
        intent.putExtra("BUNDLE_VEHICLE", UserStore.getInstance().getSelectedVehicleState().getValue());
        intent.putExtra("BUNDLE_CHECK_CONSENTS", true);
        from.startActivityForResult(intent, 10000);
        return SignIn.await(app, a -> a instanceof MembershipActivity, "the membership plans");
    }
}
