/*
 * Tests the roadside assistance screens under Robolectric against a fake backend. openAssistance
 * seeds a company with the assistance provider enabled, one assistance service and a named place.
 * It then signs a user up, adds a car whose telematics device reports a position next to that
 * place, pays the membership when asked to, and picks the sidebar item. The paid test requests
 * help from the map screen and reads the call request stored in the backend. The unpaid test lands
 * on the list of services instead. The third test leaves the company out and checks the sidebar.
 * The @Before reset of the cache's static instance keeps each test from inheriting the previous
 * test's app.
 */
package com.ralvadex.dm.lib.features.evvodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Menu;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.evvodex.data.EvvoDexCache;
import app.resources.ViewIds;
import backend.Accounts;
import backend.RemoteEndpoints;
import backend.StatusEndpoints;

import c.c.a.a.w.q.evvodex.fragments.EvvoDexMapListFragment;

import com.google.android.material.navigation.NavigationView;
import com.prisator.evvodex.fragments.HondaListFragment;
import com.ralvadex.dm.lib.features.evvodex.activities.EvvoDexActivity;
import com.ralvadex.dm.lib.features.evvodex.activities.RequestSentActivity;
import com.ralvadex.dm.lib.features.rcc.RemoteFlow;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.AppDriver;
import testing.SignIn;

/**
 * Road side assistance, opened from the sidebar's assistance button by a user whose car has a
 * telematics device, where the company's server config enables the assistance provider: the
 * screen shows the car on the map with the services to call; a request goes to the service and
 * ends on the request-sent screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RoadsideAssistanceTest {

    @Rule
    public final AppDriver app = new AppDriver();

    private static final String PHONE = "+447911123401";
    private static final String DEVICE = "DEV-0002";

    /** The app's road assists cache is a process singleton holding the API of the app it first saw. */
    @Before
    public void newProcess() throws Exception {
        // The field is static, so set takes null as its target object. Clearing it lets this
        // test's app set up the cache again.
        java.lang.reflect.Field instance = EvvoDexCache.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void assistanceRequestEndsOnRequestSent() {
        openAssistance(true);
        RemoteEndpoints remote = app.backend().part(RemoteEndpoints.class);
        Activity screen = SignIn.awaitScreen(app, EvvoDexMapListFragment.class).getActivity();
        SignIn.await(app, a -> screen.findViewById(ViewIds.btn_request).isShown(), "the request button");
        // The car's position, as the device reports it, named by the map service
        SignIn.await(app, a -> AppDriver.texts(screen).contains("Westminster, London"), "the car's address");

        screen.findViewById(ViewIds.btn_request).performClick();
        SignIn.await(app, a -> a instanceof RequestSentActivity, "the request-sent screen");
        // The call request is looked up by the account signed up with PHONE, and its phone is the
        // assistance service's number added in openAssistance.
        assertEquals("+441234567890", remote.callRequestsOf(Accounts.of(app.backend()).byPhone(PHONE).id).get(0).get("phone"));
    }

    /** Without a paid membership the car is not located: the services are listed with the plans. */
    @Test
    public void unpaidMembershipListsTheServicesWithThePlans() {
        openAssistance(false);
        Activity screen = SignIn.awaitScreen(app, HondaListFragment.class).getActivity();
        SignIn.await(app, a -> AppDriver.texts(screen).contains("Roadside help"), "the services");
        assertTrue(AppDriver.texts(screen).contains("check plans button title"));
        // findViewById returns null here because the list screen has no request button at all, not
        // merely a hidden one.
        assertNull(screen.findViewById(ViewIds.btn_request));
    }

    /** Where the company has no assistance provider, the sidebar offers no assistance. */
    @Test
    public void noAssistanceWithoutTheCompanysProvider() {
        Activity first = SignIn.signUp(app, PHONE);
        RemoteFlow.addCarWithDevice(app, PHONE, DEVICE);
        RemoteFlow.refreshCars(app);
        ((DrawerLayout) first.findViewById(ViewIds.drawer_layout)).openDrawer(GravityCompat.START, false);
        app.idle();
        Menu menu = ((NavigationView) first.findViewById(ViewIds.nav_view)).getMenu();
        // The presence of the remote control item shows that the menu was built for the car with
        // its device. The missing assistance item therefore comes from the company having no
        // provider, not from an unbuilt menu.
        assertTrue(menu.findItem(ViewIds.nav_rcc) != null);
        assertNull(menu.findItem(ViewIds.roadside_assistance));
    }

    /** A user with a telematics car, where the company offers the assistance provider. */
    private void openAssistance(boolean paid) {
        // The company, its provider flag, the service and the place are all in the backend before
        // the user signs up.
        app.backend().part(StatusEndpoints.class).addCompany("nsc-gb", "Acme Motors UK", "gb", "United Kingdom", "GB");
        app.backend().part(StatusEndpoints.class).settingsOf("nsc-gb").put("rsaProviderEnabled", true);
        app.backend().part(RemoteEndpoints.class).addAssistance("nsc-gb", "Roadside help", "+441234567890");
        app.backend().part(RemoteEndpoints.class).addPlace("Westminster, London", "gb", 51.5007, -0.1246);
        Activity first = SignIn.signUp(app, PHONE);
        String vehicleId = RemoteFlow.addCarWithDevice(app, PHONE, DEVICE);
        // The device reports a position one ten-thousandth of a degree from the added place, which
        // the paid test expects the screen to name.
        app.backend().part(RemoteEndpoints.class).status(DEVICE).latitude = 51.5008;
        app.backend().part(RemoteEndpoints.class).status(DEVICE).longitude = -0.1247;
        if (paid) {
            RemoteFlow.payMembership(app, vehicleId, "remote_control");
        }
        // The cars are reloaded only after the device position and the payment are in place, and
        // before the sidebar opens.
        RemoteFlow.refreshCars(app);
        RemoteFlow.openSidebarItem(app, first, ViewIds.roadside_assistance);
        SignIn.await(app, a -> a instanceof EvvoDexActivity, "the assistance screen");
    }
}
