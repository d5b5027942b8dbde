/*
 * Collects a device's per-feature settings, each bound from JSON by Gson to its own settings
 * object, and merges a newer settings object into an existing one. The geofence, speed limit and
 * valet mode setters copy values into an object already held instead of replacing it, so
 * references taken earlier keep seeing current values; the other setters replace the reference.
 * updateBy applies only the parts of a newer settings object that are present, and the copy
 * constructor shares six of the nested objects with its source.
 */
package com.ralvadex.dm.lib.features.rcc.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.ralvadex.dm.lib.features.health.models.HealthCheckSettings;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeviceSettings extends ModelAbstract implements Serializable {
    @SerializedName("autoStart")
    private AutoStartSettings autoStart;

    @SerializedName("doorsAutoLock")
    private DoorsAutoSettings doorsAutoLock;

    @SerializedName("doorsAutoOpen")
    private DoorsAutoSettings doorsAutoOpen;

    @SerializedName("exteriorLights")
    private ExteriorLightsSettings exteriorLights;

    @SerializedName("healthCheck")
    private HealthCheckSettings healthCheck;

    @SerializedName("locationTracking")
    private LocationTrackingSettings locationTracking;

    @SerializedName("punchAlert")
    private PunchAlertSettings punchAlert;

    @SerializedName("startBySchedule")
    private StartByScheduleSettings startBySchedule;

    @SerializedName("startByTemperature")
    private StartByTemperatureSettings startByTemperature;

    @SerializedName("travelMode")
    private TravelModeSettings travelMode;

    @SerializedName("turboTimer")
    private TurboTimerSettings turboTimer;

    @SerializedName("vehicleOperations")
    private VehicleOperations vehicleOperations;

    @SerializedName("towingAlert")
    private TowingAlertSettings towingAlert;

    @SerializedName("speedLimit")
    private SpeedLimitSettings speedLimit;

    @SerializedName("geofence")
    private GeoFenceSettings geofence;

    @SerializedName("valetMode")
    private ValetModeSettings valetMode;

    @SerializedName("serviceMode")
    private ServiceModeSettings serviceMode;

    /**
     * The JSON key "membership" fills a field named membershipSettings; the getter and setter
     * names follow the field, not the key.
     */
    @SerializedName("membership")
    private MembershipSettings membershipSettings;

    /**
     * Declared explicitly because the copy constructor below removes the implicit no-argument
     * constructor.
     */
    public DeviceSettings() {
    }

    public AutoStartSettings getAutoStart() {
        return autoStart;
    }

    public DoorsAutoSettings getDoorsAutoLock() {
        return doorsAutoLock;
    }

    public DoorsAutoSettings getDoorsAutoOpen() {
        return doorsAutoOpen;
    }

    public ExteriorLightsSettings getExteriorLights() {
        return exteriorLights;
    }

    public GeoFenceSettings getGeofence() {
        return geofence;
    }

    public HealthCheckSettings getHealthCheck() {
        return healthCheck;
    }

    public LocationTrackingSettings getLocationTracking() {
        return locationTracking;
    }

    public MembershipSettings getMembershipSettings() {
        return membershipSettings;
    }

    public PunchAlertSettings getPunchAlert() {
        return punchAlert;
    }

    public ServiceModeSettings getServiceMode() {
        return serviceMode;
    }

    public SpeedLimitSettings getSpeedLimit() {
        return speedLimit;
    }

    public StartByScheduleSettings getStartBySchedule() {
        return startBySchedule;
    }

    public StartByTemperatureSettings getStartByTemperature() {
        return startByTemperature;
    }

    public TowingAlertSettings getTowingAlert() {
        return towingAlert;
    }

    public TravelModeSettings getTravelMode() {
        return travelMode;
    }

    public TurboTimerSettings getTurboTimer() {
        return turboTimer;
    }

    public ValetModeSettings getValetMode() {
        return valetMode;
    }

    /**
     * The getter has a singular name over the plural field vehicleOperations, and the setter uses
     * the same singular form.
     */
    public VehicleOperations getVehicleOperation() {
        return vehicleOperations;
    }

    public void setAutoStart(AutoStartSettings autoStart) {
        this.autoStart = autoStart;
    }

    public void setDoorsAutoLock(DoorsAutoSettings doorsAutoLock) {
        this.doorsAutoLock = doorsAutoLock;
    }

    public void setDoorsAutoOpen(DoorsAutoSettings doorsAutoOpen) {
        this.doorsAutoOpen = doorsAutoOpen;
    }

    public void setExteriorLights(ExteriorLightsSettings exteriorLights) {
        this.exteriorLights = exteriorLights;
    }

    // Copies into the existing instance when there is one, otherwise stores the given one.
    public void setGeofence(GeoFenceSettings geofence) {
        if (this.geofence != null) {
            // Only enabled and items are copied. Passing null while an instance is already stored
            // throws NullPointerException here, so updateBy checks for null before calling.
            this.geofence.setEnabled(geofence.isEnabled());
            this.geofence.setItems(geofence.getItems());
        } else {
            this.geofence = geofence;
        }
    }

    public void setHealthCheck(HealthCheckSettings healthCheck) {
        this.healthCheck = healthCheck;
    }

    public void setLocationTracking(LocationTrackingSettings locationTracking) {
        this.locationTracking = locationTracking;
    }

    public void setMembershipSettings(MembershipSettings membershipSettings) {
        this.membershipSettings = membershipSettings;
    }

    public void setPunchAlert(PunchAlertSettings punchAlert) {
        this.punchAlert = punchAlert;
    }

    public void setServiceMode(ServiceModeSettings serviceMode) {
        this.serviceMode = serviceMode;
    }

    public void setSpeedLimit(SpeedLimitSettings speedLimit) {
        // Merges like setGeofence but copies enabled and value, keeping the stored object so any
        // holder of it sees the update. A null argument is stored directly only when nothing is
        // held yet.
        if (this.speedLimit != null) {
            this.speedLimit.setEnabled(speedLimit.isEnabled());
            this.speedLimit.setValue(speedLimit.getValue());
        } else {
            this.speedLimit = speedLimit;
        }
    }

    public void setStartBySchedule(StartByScheduleSettings startBySchedule) {
        this.startBySchedule = startBySchedule;
    }

    public void setStartByTemperature(StartByTemperatureSettings startByTemperature) {
        this.startByTemperature = startByTemperature;
    }

    public void setTowingAlert(TowingAlertSettings towingAlert) {
        this.towingAlert = towingAlert;
    }

    public void setTravelMode(TravelModeSettings travelMode) {
        this.travelMode = travelMode;
    }

    public void setTurboTimer(TurboTimerSettings turboTimer) {
        this.turboTimer = turboTimer;
    }

    public void setValetMode(ValetModeSettings valetMode) {
        // Same merge pattern, copying enabled and location into the stored object.
        if (this.valetMode != null) {
            this.valetMode.setEnabled(valetMode.isEnabled());
            this.valetMode.setLocation(valetMode.getLocation());
        } else {
            this.valetMode = valetMode;
        }
    }

    public void setVehicleOperation(VehicleOperations vehicleOperationSettings) {
        vehicleOperations = vehicleOperationSettings;
    }

    /**
     * Applies only the non-null parts of settings for four features and leaves every other field
     * untouched. Example: if this holds speed limit object A and settings holds B with enabled
     * true, A receives B's enabled and value and remains the stored object. towingAlert is
     * replaced outright, because its setter does not merge. A null settings argument throws
     * NullPointerException on the first getter call.
     */
    public void updateBy(DeviceSettings settings) {
        if (settings.getGeofence() != null) {
            setGeofence(settings.getGeofence());
        }
        if (settings.getSpeedLimit() != null) {
            setSpeedLimit(settings.getSpeedLimit());
        }
        if (settings.getTowingAlert() != null) {
            setTowingAlert(settings.getTowingAlert());
        }
        if (settings.getValetMode() != null) {
            setValetMode(settings.getValetMode());
        }
    }

    /**
     * Copies six references, not the objects, so the new instance shares towing alert, speed
     * limit, geofence, valet mode, service mode and membership with other. Merging setters or
     * updateBy on either instance then change the shared geofence, speed limit or valet mode
     * objects seen by both. Every other field starts null.
     */
    public DeviceSettings(DeviceSettings other) {
        towingAlert = other.getTowingAlert();
        speedLimit = other.getSpeedLimit();
        geofence = other.getGeofence();
        valetMode = other.getValetMode();
        serviceMode = other.getServiceMode();
        membershipSettings = other.getMembershipSettings();
    }

}
