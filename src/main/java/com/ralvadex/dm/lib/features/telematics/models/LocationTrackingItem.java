/*
 * Feed item that adds to DeviceFeedItem a vehicle access type and a moving state. The access type
 * is fixed at construction, while the moving state can be replaced later through its setter.
 */
package com.ralvadex.dm.lib.features.telematics.models;

import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.ralvadex.dm.lib.features.rcc.models.DeviceFeedItem;
import com.ralvadex.dm.lib.features.rcc.models.DeviceState;

public class LocationTrackingItem extends DeviceFeedItem {
    /**
     * Final, so it cannot change after construction, unlike movingState.
     */
    private final UserVehicle.AccessType accessType;
    private DeviceState.MovingState movingState;

    public LocationTrackingItem(DeviceState.MovingState movingState, UserVehicle.AccessType accessType) {
        this.movingState = movingState;
        this.accessType = accessType;
    }

    public UserVehicle.AccessType getAccessType() {
        return accessType;
    }

    public DeviceState.MovingState getMovingState() {
        return movingState;
    }

    public void setMovingState(DeviceState.MovingState movingState) {
        this.movingState = movingState;
    }
}
