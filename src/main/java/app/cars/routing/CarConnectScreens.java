/*
 * Produces ScreenData for the connect-type and connect-methods screens. The methods screen carries
 * the vehicle under "user_vehicle" when one is given.
 */
package app.cars.routing;

import android.os.Bundle;

import app.navigation.ScreenData;

import com.ralvadex.dm.lib.features.profile.model.UserVehicle;

public class CarConnectScreens {

    public ScreenData connectTypeScreen() {
        return new ScreenData("KEY_CAR_CONNECT_TYPE");
    }

    public ScreenData connectMethodsScreen(UserVehicle vehicle) {
        Bundle bundle = new Bundle();
        // A null vehicle leaves the bundle empty, so the receiving screen must handle the missing
        // key.
        if (vehicle != null) {
            bundle.putSerializable("user_vehicle", vehicle);
        }
        return new ScreenData("KEY_CAR_CONNECT_METHODS", bundle);
    }
}
