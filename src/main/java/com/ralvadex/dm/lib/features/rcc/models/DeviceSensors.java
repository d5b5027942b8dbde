/*
 * Holds a set of a vehicle's sensor values as bound from JSON by Gson. These are on/off and
 * trouble flags, numeric readings such as speed, fuel level, mileage, voltage and temperatures,
 * and nested objects for acceleration, doors, windows, tire pressure, battery and level details.
 * Every value is a boxed type, so a key missing from the JSON leaves null, which callers must
 * treat as unknown rather than false or zero. Getters and setters pass values through unchanged
 * with one exception, the airbag cutoff getter, which inverts its stored flag; the
 * mileage-editable pair also drop the field's "is" prefix from their names.
 */
package com.ralvadex.dm.lib.features.rcc.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

public class DeviceSensors extends ModelAbstract {
    /**
     * The Boolean flags from here on are three-state: true, false, or null when the device did not
     * report them. Unboxing one straight into a boolean condition throws NullPointerException on
     * null.
     */
    @SerializedName("absEspIsDisabled")
    private Boolean absEspIsDisabled;

    @SerializedName("airbagCutoff")
    private Boolean airbagCutoff;

    @SerializedName("airbagTrouble")
    private Boolean airbagTrouble;

    @SerializedName("batteryTrouble")
    private Boolean batteryTrouble;

    @SerializedName("brakesFluidTrouble")
    private Boolean brakesFluidTrouble;

    @SerializedName("checkEngineTrouble")
    private Boolean checkEngineTrouble;

    /**
     * engineOn and ignitionOn are read as two independent flags; nothing in this class derives one
     * from the other or keeps them consistent.
     */
    @SerializedName("engineOn")
    private Boolean engineOn;

    @SerializedName("engineTemperatureTrouble")
    private Boolean engineTemperatureTrouble;

    @SerializedName("evPowerDownAlert")
    private Boolean evPowerDownAlert;

    @SerializedName("gearboxTemperatureTrouble")
    private Boolean gearboxTemperatureTrouble;

    @SerializedName("handbrake")
    private Boolean handbrake;

    @SerializedName("headlightsTrouble")
    private Boolean headlightsTrouble;

    @SerializedName("ignitionOn")
    private Boolean ignitionOn;

    /**
     * Carries the JSON key "isMileageEditable" while its getter and setter are named
     * getMileageEditable and setMileageEditable; the annotation keeps the mapping when accessor or
     * field names change.
     */
    @SerializedName("isMileageEditable")
    private Boolean isMileageEditable;

    @SerializedName("lights")
    private Boolean lights;

    @SerializedName("maintenanceRequired")
    private Boolean maintenanceRequired;

    @SerializedName("oilPressureTrouble")
    private Boolean oilPressureTrouble;

    @SerializedName("tractionControlTrouble")
    private Boolean tractionControlTrouble;

    @SerializedName("washerFluidAlert")
    private Boolean washerFluidAlert;

    /**
     * Nested objects below are separate model types, and each is null when its JSON object is
     * absent. Chained calls such as getDoors() followed by a getter on the result need a null
     * check first.
     */
    @SerializedName("acceleration")
    private Acceleration acceleration;

    @SerializedName("doors")
    private Doors doors;

    /**
     * Only the oil level is a Double and only the voltage a Float; the remaining numeric readings
     * are Integers, so they hold whole numbers only.
     */
    @SerializedName("engineOilLevel")
    private Double engineOilLevel;

    /**
     * The JSON key is spelled "engineRpm" while the field and accessors use "engineRPM". The
     * annotation bridges the two, so any lookup by key must use the lower-case form.
     */
    @SerializedName("engineRpm")
    private Integer engineRPM;

    @SerializedName("evBatteryInfo")
    private EvBatteryInfo evBatteryInfo;

    @SerializedName("fuelConsumption")
    private Integer fuelConsumption;

    /**
     * fuelLevel is a plain Integer, while fuelLevelInfo is a separate nested object read from its
     * own key. The two are stored independently and neither is computed from the other; the same
     * holds for voltage and voltageLevelInfo.
     */
    @SerializedName("fuelLevel")
    private Integer fuelLevel;

    @SerializedName("fuelLevelInfo")
    private FuelLevelInfo fuelLevelInfo;

    /**
     * mileage, mileageTripA and mileageTripB come from three separate keys and are not summed or
     * compared here.
     */
    @SerializedName("mileage")
    private Integer mileage;

    @SerializedName("mileageTripA")
    private Integer mileageTripA;

    @SerializedName("mileageTripB")
    private Integer mileageTripB;

    @SerializedName("oilFreshnessPercents")
    private Integer oilFreshnessPercents;

    @SerializedName("oilReplaceDistance")
    private Integer oilReplaceDistance;

    /**
     * outsideTemperature and unitTemperature are Integers, so a reading may be negative and null
     * is the only marker for an unreported value.
     */
    @SerializedName("outsideTemperature")
    private Integer outsideTemperature;

    @SerializedName("speed")
    private Integer speed;

    @SerializedName("tirePressure")
    private TirePressure tirePressure;

    @SerializedName("unitTemperature")
    private Integer unitTemperature;

    @SerializedName("voltage")
    private Float voltage;

    @SerializedName("voltageLevelInfo")
    private VoltageLevelInfo voltageLevelInfo;

    @SerializedName("windows")
    private Windows windows;

    public Boolean getAbsEspIsDisabled() {
        return absEspIsDisabled;
    }

    public Acceleration getAcceleration() {
        return acceleration;
    }

    // Returns the stored value inverted, or null when it is unknown.
    public Boolean getAirbagCutoff() {
        // This check must come first, because applying ! to a null Boolean would unbox it and
        // throw NullPointerException.
        if (airbagCutoff == null) {
            return null;
        }
        // Example: a stored true comes back as false, and a stored false as true.
        return !airbagCutoff;
    }

    public Boolean getAirbagTrouble() {
        return airbagTrouble;
    }

    public Boolean getBatteryTrouble() {
        return batteryTrouble;
    }

    public Boolean getBrakesFluidTrouble() {
        return brakesFluidTrouble;
    }

    public Boolean getCheckEngineTrouble() {
        return checkEngineTrouble;
    }

    public Doors getDoors() {
        return doors;
    }

    public Double getEngineOilLevel() {
        return engineOilLevel;
    }

    public Boolean getEngineOn() {
        return engineOn;
    }

    public Integer getEngineRPM() {
        return engineRPM;
    }

    public Boolean getEngineTemperatureTrouble() {
        return engineTemperatureTrouble;
    }

    public EvBatteryInfo getEvBatteryInfo() {
        return evBatteryInfo;
    }

    public Boolean getEvPowerDownAlert() {
        return evPowerDownAlert;
    }

    public Integer getFuelConsumption() {
        return fuelConsumption;
    }

    public Integer getFuelLevel() {
        return fuelLevel;
    }

    public FuelLevelInfo getFuelLevelInfo() {
        return fuelLevelInfo;
    }

    public Boolean getGearboxTemperatureTrouble() {
        return gearboxTemperatureTrouble;
    }

    public Boolean getHandbrake() {
        return handbrake;
    }

    public Boolean getHeadlightsTrouble() {
        return headlightsTrouble;
    }

    public Boolean getIgnitionOn() {
        return ignitionOn;
    }

    public Boolean getLights() {
        return lights;
    }

    public Boolean getMaintenanceRequired() {
        return maintenanceRequired;
    }

    public Integer getMileage() {
        return mileage;
    }

    /**
     * Returns the raw stored flag, unlike the mileage editability in DevicePreliminaryFull, which
     * is derived from the configuration.
     */
    public Boolean getMileageEditable() {
        return isMileageEditable;
    }

    public Integer getMileageTripA() {
        return mileageTripA;
    }

    public Integer getMileageTripB() {
        return mileageTripB;
    }

    public Integer getOilFreshnessPercents() {
        return oilFreshnessPercents;
    }

    public Boolean getOilPressureTrouble() {
        return oilPressureTrouble;
    }

    public Integer getOilReplaceDistance() {
        return oilReplaceDistance;
    }

    public Integer getOutsideTemperature() {
        return outsideTemperature;
    }

    public Integer getSpeed() {
        return speed;
    }

    public TirePressure getTirePressure() {
        return tirePressure;
    }

    public Boolean getTractionControlTrouble() {
        return tractionControlTrouble;
    }

    public Integer getUnitTemperature() {
        return unitTemperature;
    }

    public Float getVoltage() {
        return voltage;
    }

    public VoltageLevelInfo getVoltageLevelInfo() {
        return voltageLevelInfo;
    }

    public Boolean getWasherFluidAlert() {
        return washerFluidAlert;
    }

    public Windows getWindows() {
        return windows;
    }

    /**
     * Setters store exactly what they receive, null included, with no validation or range checks,
     * so a caller can clear any reading by passing null.
     */
    public void setAbsEspIsDisabled(Boolean absEspIsDisabled) {
        this.absEspIsDisabled = absEspIsDisabled;
    }

    public void setAcceleration(Acceleration acceleration) {
        this.acceleration = acceleration;
    }

    /**
     * Stores the raw value without inversion, so after setAirbagCutoff(true) the getter returns
     * false. A caller that wants the getter to return a given value must pass its opposite.
     */
    public void setAirbagCutoff(Boolean airbagCutoff) {
        this.airbagCutoff = airbagCutoff;
    }

    public void setAirbagTrouble(Boolean airbagTrouble) {
        this.airbagTrouble = airbagTrouble;
    }

    public void setBatteryTrouble(Boolean batteryTrouble) {
        this.batteryTrouble = batteryTrouble;
    }

    public void setBrakesFluidTrouble(Boolean brakesFluidTrouble) {
        this.brakesFluidTrouble = brakesFluidTrouble;
    }

    public void setCheckEngineTrouble(Boolean checkEngineTrouble) {
        this.checkEngineTrouble = checkEngineTrouble;
    }

    public void setDoors(Doors doors) {
        this.doors = doors;
    }

    public void setEngineOilLevel(Double engineOilLevel) {
        this.engineOilLevel = engineOilLevel;
    }

    public void setEngineOn(Boolean engineOn) {
        this.engineOn = engineOn;
    }

    public void setEngineRPM(Integer engineRPM) {
        this.engineRPM = engineRPM;
    }

    public void setEngineTemperatureTrouble(Boolean engineTemperatureTrouble) {
        this.engineTemperatureTrouble = engineTemperatureTrouble;
    }

    public void setEvBatteryInfo(EvBatteryInfo evBatteryInfo) {
        this.evBatteryInfo = evBatteryInfo;
    }

    public void setEvPowerDownAlert(Boolean evPowerDownAlert) {
        this.evPowerDownAlert = evPowerDownAlert;
    }

    public void setFuelConsumption(Integer fuelConsumption) {
        this.fuelConsumption = fuelConsumption;
    }

    public void setFuelLevel(Integer fuelLevel) {
        this.fuelLevel = fuelLevel;
    }

    public void setFuelLevelInfo(FuelLevelInfo fuelLevelInfo) {
        this.fuelLevelInfo = fuelLevelInfo;
    }

    public void setGearboxTemperatureTrouble(Boolean gearboxTemperatureTrouble) {
        this.gearboxTemperatureTrouble = gearboxTemperatureTrouble;
    }

    public void setHandbrake(Boolean handbrake) {
        this.handbrake = handbrake;
    }

    public void setHeadlightsTrouble(Boolean headlightsTrouble) {
        this.headlightsTrouble = headlightsTrouble;
    }

    public void setIgnitionOn(Boolean ignitionOn) {
        this.ignitionOn = ignitionOn;
    }

    public void setLights(Boolean lights) {
        this.lights = lights;
    }

    public void setMaintenanceRequired(Boolean maintenanceRequired) {
        this.maintenanceRequired = maintenanceRequired;
    }

    public void setMileage(Integer mileage) {
        this.mileage = mileage;
    }

    public void setMileageEditable(Boolean mileageEditable) {
        isMileageEditable = mileageEditable;
    }

    public void setMileageTripA(Integer mileageTripA) {
        this.mileageTripA = mileageTripA;
    }

    public void setMileageTripB(Integer mileageTripB) {
        this.mileageTripB = mileageTripB;
    }

    public void setOilFreshnessPercents(Integer oilFreshnessPercents) {
        this.oilFreshnessPercents = oilFreshnessPercents;
    }

    public void setOilPressureTrouble(Boolean oilPressureTrouble) {
        this.oilPressureTrouble = oilPressureTrouble;
    }

    public void setOilReplaceDistance(Integer oilReplaceDistance) {
        this.oilReplaceDistance = oilReplaceDistance;
    }

    public void setOutsideTemperature(Integer outsideTemperature) {
        this.outsideTemperature = outsideTemperature;
    }

    public void setSpeed(Integer speed) {
        this.speed = speed;
    }

    public void setTirePressure(TirePressure tirePressure) {
        this.tirePressure = tirePressure;
    }

    public void setTractionControlTrouble(Boolean tractionControlTrouble) {
        this.tractionControlTrouble = tractionControlTrouble;
    }

    public void setUnitTemperature(Integer unitTemperature) {
        this.unitTemperature = unitTemperature;
    }

    public void setVoltage(Float voltage) {
        this.voltage = voltage;
    }

    public void setVoltageLevelInfo(VoltageLevelInfo voltageLevelInfo) {
        this.voltageLevelInfo = voltageLevelInfo;
    }

    public void setWasherFluidAlert(Boolean washerFluidAlert) {
        this.washerFluidAlert = washerFluidAlert;
    }

    public void setWindows(Windows windows) {
        this.windows = windows;
    }

}
