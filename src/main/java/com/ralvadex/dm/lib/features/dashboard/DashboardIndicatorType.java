/*
 * Lists the indicator types a dashboard payload can name, one constant per JSON string. Gson maps
 * these strings to constants when reading and back when writing, and valueOf and name() give the
 * same round trip in code.
 */
package com.ralvadex.dm.lib.features.dashboard;

import com.google.gson.annotations.SerializedName;

/**
 * Constant names match their serialized names, so Gson and Enum.valueOf accept the same strings.
 */
public enum DashboardIndicatorType {
    /**
     * Gson turns a string that matches no constant into null, whereas valueOf throws
     * IllegalArgumentException, so each path must handle an unknown type in its own way.
     * Declaration order fixes ordinal() and compareTo, so inserting a constant shifts every later
     * ordinal.
     */
    @SerializedName("engineOn")
    engineOn,
    @SerializedName("ignitionOn")
    ignitionOn,
    @SerializedName("speed")
    speed,
    @SerializedName("fuelLevel")
    fuelLevel,
    @SerializedName("fuelLevelLiters")
    fuelLevelLiters,
    @SerializedName("fuelConsumption")
    fuelConsumption,
    @SerializedName("fuelLevelCruisingRange")
    fuelLevelCruisingRange,
    @SerializedName("mileage")
    mileage,
    @SerializedName("voltage")
    voltage,
    @SerializedName("airbagCutoff")
    airbagCutoff,
    @SerializedName("unitTemperature")
    unitTemperature,
    @SerializedName("outsideTemperature")
    outsideTemperature,
    @SerializedName("handbrakeIsSet")
    handbrakeIsSet,
    @SerializedName("mileageTripA")
    mileageTripA,
    @SerializedName("mileageTripB")
    mileageTripB,
    @SerializedName("oilReplaceDistance")
    oilReplaceDistance,
    @SerializedName("engineTemperatureTrouble")
    engineTemperatureTrouble,
    @SerializedName("brakeFluidTrouble")
    brakeFluidTrouble,
    @SerializedName("checkEngineTrouble")
    checkEngineTrouble,
    @SerializedName("absEspIsDisabled")
    absEspIsDisabled,
    @SerializedName("gearboxTemperatureTrouble")
    gearboxTemperatureTrouble,
    @SerializedName("maintenanceRequired")
    maintenanceRequired,
    @SerializedName("tireStatus")
    tireStatus,
    @SerializedName("oilPressureTrouble")
    oilPressureTrouble,
    @SerializedName("batteryTrouble")
    batteryTrouble,
    @SerializedName("airbagTrouble")
    airbagTrouble,
    @SerializedName("tractionControlTrouble")
    tractionControlTrouble,
    @SerializedName("headlightsTrouble")
    headlightsTrouble,
    @SerializedName("washerFluidAlert")
    washerFluidAlert,
    @SerializedName("evBatteryIsCharging")
    evBatteryIsCharging,
    @SerializedName("evBatteryLevelPercents")
    evBatteryLevelPercents,
    @SerializedName("evBatteryCruisingRange")
    evBatteryCruisingRange,
    @SerializedName("evPowerDownAlert")
    evPowerDownAlert,
    @SerializedName("evBatteryCapacity")
    evBatteryCapacity,
    @SerializedName("evBatteryTemperature")
    evBatteryTemperature,
    @SerializedName("evBatteryTroubles")
    evBatteryTroubles,
    /**
     * Trailing comma is legal in a Java enum; a new constant added after it needs a matching
     * SerializedName to keep Gson and valueOf in step.
     */
    @SerializedName("evBatteryVoltage")
    evBatteryVoltage,
}
