/*
 * Describes a device's vehicle details as bound from JSON by Gson through SerializedName keys:
 * brand, model, dealer, year, VIN, configuration and its state, and which vehicle fields the user
 * may edit. Two methods derive answers from the stored data. One checks that the vehicle identity
 * fields are all filled in, and the other reads mileage editability from the configuration.
 */
package com.ralvadex.dm.lib.features.rcc.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.ralvadex.dm.lib.commons.model.NameIdItem;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DevicePreliminaryFull extends ModelAbstract implements Serializable {
    @SerializedName("brand")
    private NameIdItem brand;

    @SerializedName("configuration")
    private Configuration configuration;

    @SerializedName("configurationState")
    private DeviceConfigurationStatus configurationState;

    @SerializedName("dealer")
    private NameIdItem dealer;

    @SerializedName("deviceNumber")
    private String deviceNumber;

    @SerializedName("model")
    private NameIdItem model;

    /**
     * Boxed so that a missing year stays null and can be told apart from a real value, which the
     * activation check relies on.
     */
    @SerializedName("year")
    private Integer year;

    /**
     * Primitive booleans default to false, so a JSON document without these keys leaves both flags
     * off.
     */
    @SerializedName("isVinEditable")
    private boolean isVinEditable;

    @SerializedName("isVehicleDataEditable")
    private boolean isVehicleDataEditable;

    @SerializedName("vin")
    private String vin;


    public NameIdItem getBrand() {
        return brand;
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    public DeviceConfigurationStatus getConfigurationState() {
        return configurationState;
    }

    public NameIdItem getDealer() {
        return dealer;
    }

    public String getDeviceNumber() {
        return deviceNumber;
    }

    public NameIdItem getModel() {
        return model;
    }

    public String getVin() {
        return vin;
    }

    public Integer getYear() {
        return year;
    }

    /**
     * True only when dealer, brand, model and year are all non-null. For example, a device with
     * all four set except year returns false.
     */
    public boolean isActivationForConfiguredDeviceAvailable() {
        return getDealer() != null && getBrand() != null && getModel() != null && getYear() != null;
    }

    /**
     * Derived rather than stored: returns false when there is no configuration, and otherwise the
     * opposite of the configuration's absolute-mileage flag, so a configuration reporting absolute
     * mileage makes mileage read-only.
     */
    public boolean isMileageEditable() {
        return configuration != null && !configuration.isAbsoluteMileageAvailable();
    }

    public boolean isVehicleDataEditable() {
        return isVehicleDataEditable;
    }

    public boolean isVinEditable() {
        return isVinEditable;
    }

    public void setBrand(NameIdItem brand) {
        this.brand = brand;
    }

    public void setConfiguration(Configuration configuration) {
        this.configuration = configuration;
    }

    public void setConfigurationState(DeviceConfigurationStatus configurationState) {
        this.configurationState = configurationState;
    }

    public void setDealer(NameIdItem dealer) {
        this.dealer = dealer;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public void setModel(NameIdItem model) {
        this.model = model;
    }

    public void setVehicleDataEditable(boolean vehicleDataEditable) {
        isVehicleDataEditable = vehicleDataEditable;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setVinEditable(boolean vinEditable) {
        isVinEditable = vinEditable;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

}
