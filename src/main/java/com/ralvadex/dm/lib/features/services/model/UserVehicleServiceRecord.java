/*
 * A dealer service record that also carries the user's vehicle, held in one mutable field next to
 * the inherited dealer and request id.
 */
package com.ralvadex.dm.lib.features.services.model;

import com.ralvadex.dm.lib.features.profile.model.UserVehicle;

public class UserVehicleServiceRecord extends DealerServiceRecord
{
    private UserVehicle userVehicle;

    public UserVehicle getUserVehicle() {
        return userVehicle;
    }

    public void setUserVehicle(UserVehicle userVehicle) {
        this.userVehicle = userVehicle;
    }
}
