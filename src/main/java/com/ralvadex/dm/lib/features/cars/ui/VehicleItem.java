/*
 * Pairs a UserVehicle with whether it is the current vehicle, the flag CarAdapter reads to choose
 * a row's icon and tap action.
 */
package com.ralvadex.dm.lib.features.cars.ui;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;

public class VehicleItem extends ModelAbstract {
    private final UserVehicle userVehicle;
    private final boolean current;

    public VehicleItem(UserVehicle userVehicle, boolean current) {
        this.userVehicle = userVehicle;
        this.current = current;
    }

    public UserVehicle getUserVehicle() {
        return userVehicle;
    }

    /**
     * A vehicle counts as connected only when it has a device number; null means not connected.
     */
    public boolean isConnected() {
        return userVehicle.getDeviceNumber() != null;
    }

    public boolean isCurrent() {
        return current;
    }
}
