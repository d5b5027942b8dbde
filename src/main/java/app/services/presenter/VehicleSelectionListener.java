/*
 * Single-method callback that hands a UserVehicle to its implementer.
 */
package app.services.presenter;

import com.ralvadex.dm.lib.features.profile.model.UserVehicle;

public interface VehicleSelectionListener {
    void onVehicleSelected(UserVehicle vehicle);
}
