package com.ralvadex.dm.lib.features.evvodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.evvodex.data.EvvoDexCache;
import app.resources.ViewIds;
import backend.Accounts;
import backend.RemoteEndpoints;
import backend.StatusEndpoints;

import c.c.a.a.w.q.evvodex.fragments.EvvoDexMapListFragment;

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

        screen.findViewById(ViewIds.btn_request).performClick();
        SignIn.await(app, a -> a instanceof RequestSentActivity, "the request-sent screen");
        assertEquals("+441234567890", remote.callRequestsOf(Accounts.of(app.backend()).byPhone(PHONE).id).get(0).get("phone"));
    }

    /** Without a paid membership the car is not located: the services are listed with the plans. */
    @Test
    public void unpaidMembershipListsTheServicesWithThePlans() {
        openAssistance(false);
        Activity screen = SignIn.awaitScreen(app, HondaListFragment.class).getActivity();
        SignIn.await(app, a -> AppDriver.texts(screen).contains("Roadside help"), "the services");
        assertTrue(AppDriver.texts(screen).contains("check plans button title"));
        assertNull(screen.findViewById(ViewIds.btn_request));
    }

    /** A user with a telematics car, where the company offers the assistance provider. */
    private void openAssistance(boolean paid) {
        app.backend().part(StatusEndpoints.class).addCompany("nsc-gb", "Honda UK", "gb", "United Kingdom", "GB");
        app.backend().part(StatusEndpoints.class).settingsOf("nsc-gb").put("rsaProviderEnabled", true);
        app.backend().part(RemoteEndpoints.class).addAssistance("Roadside help", "+441234567890");
        Activity first = SignIn.signUp(app, PHONE);
        String vehicleId = RemoteFlow.addCarWithDevice(app, PHONE, DEVICE);
        if (paid) {
            RemoteFlow.payMembership(app, vehicleId);
        }
        RemoteFlow.refreshCars(app);
        RemoteFlow.openSidebarItem(app, first, ViewIds.roadside_assistance);
        SignIn.await(app, a -> a instanceof EvvoDexActivity, "the assistance screen");
    }
}
