/*
 * Packs a vehicle into a Bundle under EXTRA_VEHICLE and returns screen data that opens the
 * FLOW_VEHICLE_EDIT flow with it.
 */
package app.vehicle.flow;

import android.os.Bundle;

import app.navigation.ScreenData;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;

public class VehicleFlowFactory {

  public ScreenData createEditFlow(UserVehicle vehicle) {
    Bundle bundle = new Bundle();
    bundle.putSerializable("EXTRA_VEHICLE", vehicle);

    return new ScreenData("FLOW_VEHICLE_EDIT", bundle);
  }

}
