/*
 * Holds a device's status snapshot as read from JSON by Gson, grouping capabilities, device
 * number, location, sensors, state, statistics, vehicle and the latest health report into one
 * object. Each field is bound to a JSON key by its SerializedName annotation, so renaming a field
 * is harmless but changing an annotation value breaks the mapping. Callers read the health report
 * through a wrapper that hides one level of nesting.
 */
package com.ralvadex.dm.lib.features.rcc.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.ralvadex.dm.lib.features.health.models.HealthReport;
import com.google.gson.annotations.SerializedName;

public class DeviceInformation extends ModelAbstract {
    @SerializedName("capabilities")
    private DeviceCapabilities capabilities;

    @SerializedName("deviceNumber")
    private String deviceNumber;

    /**
     * The JSON "health" object is read into the wrapper below, whose "lastReport" key holds the
     * report itself; no setter for this field is declared in this class.
     */
    @SerializedName("health")
    private LastHealthCheck lastHealthCheck;

    @SerializedName("location")
    private DeviceLocation location;

    @SerializedName("sensors")
    private DeviceSensors sensors;

    @SerializedName("state")
    private DeviceState state;

    @SerializedName("statistics")
    private DeviceStatistics statistics;

    @SerializedName("vehicle")
    private Vehicle vehicle;

    public DeviceCapabilities getCapabilities() {
        return capabilities;
    }

    public String getDeviceNumber() {
        return deviceNumber;
    }

    /**
     * Unwraps the nested report and returns null when the "health" object was absent, so callers
     * never handle the wrapper type.
     */
    public HealthReport getLastHealthCheck() {
        if (lastHealthCheck != null) {
            return lastHealthCheck.getHealthReport();
        }
        return null;
    }

    public DeviceLocation getLocation() {
        return location;
    }

    public DeviceSensors getSensors() {
        return sensors;
    }

    public DeviceState getState() {
        return state;
    }

    public DeviceStatistics getStatistics() {
        return statistics;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public void setCapabilities(DeviceCapabilities capabilities) {
        this.capabilities = capabilities;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public void setLocation(DeviceLocation location) {
        this.location = location;
    }

    public void setSensors(DeviceSensors sensors) {
        this.sensors = sensors;
    }

    public void setState(DeviceState state) {
        this.state = state;
    }

    public void setStatistics(DeviceStatistics statistics) {
        this.statistics = statistics;
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    class LastHealthCheck {
        @SerializedName("lastReport")
        private HealthReport healthReport;

        public HealthReport getHealthReport() {
            return healthReport;
        }
    }
}
