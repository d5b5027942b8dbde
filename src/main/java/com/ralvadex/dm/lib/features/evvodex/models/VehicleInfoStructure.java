/*
 * Bundles a vehicle with a location-enabled flag, both fixed at construction, and an optional
 * device information value attached afterwards.
 */
package com.ralvadex.dm.lib.features.evvodex.models;

import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.ralvadex.dm.lib.features.rcc.models.DeviceInformation;

public class VehicleInfoStructure {
    private DeviceInformation deviceInformation;
    private final boolean locationEnabled;
    private final UserVehicle vehicle;

    public VehicleInfoStructure(final boolean locationEnabled, final UserVehicle vehicle) {
        this.locationEnabled = locationEnabled;
        this.vehicle = vehicle;
    }

    public DeviceInformation getDeviceInformation() {
        return deviceInformation;
    }

    public UserVehicle getVehicle() {
        return vehicle;
    }

    public boolean isLocationEnabled() {
        return locationEnabled;
    }

    /**
     * Returns this so the call can be chained onto the constructor; until it is called,
     * getDeviceInformation returns null.
     */
    public VehicleInfoStructure setDeviceInformation(final DeviceInformation deviceInformation) {
        this.deviceInformation = deviceInformation;
        return this;
    }
}
