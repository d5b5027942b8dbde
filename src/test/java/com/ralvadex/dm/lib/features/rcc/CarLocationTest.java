/*
 * Checks that the remote control screen's map button opens the map at the car's reported position.
 * RemoteFlow puts a car with the device on the backend and pays a remote_control membership. The
 * device status is then given coordinates, and the cars are reloaded so the app reads them. The
 * panel's buttonTwo opens MapActivity, and the test waits until the camera target matches the
 * latitude before it checks the longitude.
 */
package com.ralvadex.dm.lib.features.rcc;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.databinding.DataBindingUtil;

import app.resources.ViewIds;
import app.ui.binding.EngineControlsBinding;
import backend.RemoteEndpoints;

import com.ralvadex.dm.lib.commons.map.BaseMapView;
import com.ralvadex.dm.lib.features.rcc.ui.mycar.MyCarFragment;
import com.ralvadex.dm.lib.features.telematics.activities.MapActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.AppDriver;
import testing.SignIn;
import testing.Views;

/**
 * The car's location: on the remote control screen of a car whose device reports its position,
 * the map button opens the map centred on the car.
 */
@RunWith(RobolectricTestRunner.class)
public class CarLocationTest {

    @Rule
    public final AppDriver app = new AppDriver();

    private static final String PHONE = "+447911123402";
    private static final String DEVICE = "DEV-0003";

    @Test
    public void mapButtonShowsTheCarWhereTheDeviceIs() {
        Activity first = SignIn.signUp(app, PHONE);
        RemoteFlow.payMembership(app, RemoteFlow.addCarWithDevice(app, PHONE, DEVICE), "remote_control");
        // The status is changed in place after the payment, so refreshCars must follow for the app
        // to load the new position.
        RemoteEndpoints.DeviceStatus status = app.backend().part(RemoteEndpoints.class).status(DEVICE);
        status.latitude = 51.5007;
        status.longitude = -0.1246;
        RemoteFlow.refreshCars(app);

        RemoteFlow.openSidebarItem(app, first, ViewIds.nav_rcc);
        EngineControlsBinding panel = DataBindingUtil.getBinding(SignIn.awaitScreen(app, MyCarFragment.class).getView());
        SignIn.await(app, a -> panel.buttonTwo.isShown(), "the map button");
        panel.buttonTwo.performClick();

        Activity map = SignIn.await(app, a -> a instanceof MapActivity, "the map");
        BaseMapView mapView = Views.all(map.getWindow().getDecorView(), BaseMapView.class).get(0);
        // The camera may have no position when the map first shows, so the wait tests for null
        // first; the 1e-9 tolerance allows only floating-point rounding.
        SignIn.await(app, a -> mapView.getCameraPosition() != null
                && Math.abs(mapView.getCameraPosition().getTarget().latitude - 51.5007) < 1e-9, "the map on the car");
        assertEquals(-0.1246, mapView.getCameraPosition().getTarget().longitude, 1e-9);
    }
}
