/*
 * Holds one consent as read by Gson: which kind it is, its default setting, its current setting,
 * and the device number it belongs to. Plain accessors read and write the fields, except type,
 * which has no setter here and is filled when the JSON is read.
 */
package com.ralvadex.dm.lib.features.consents.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

public class Consent extends ModelAbstract
{
    @SerializedName("name")
    private  ConsentType type;
    @SerializedName("defaultValue")
    private  boolean defaultValue;
    /**
     * Boxed, so it can be null when JSON gives no value, unlike defaultValue, which reads as false
     * when absent.
     */
    @SerializedName("value")
    private Boolean value;

    /**
     * Has no SerializedName, so Gson uses the field name itself as the JSON key.
     */
    private String deviceNumber;

    public boolean getDefaultValue()
    {
        return defaultValue;
    }

    public String getDeviceNumber()
    {
        return deviceNumber;
    }

    public ConsentType getType()
    {
        return type;
    }

    public Boolean getValue()
    {
        return value;
    }

    public void setDefaultValue(boolean defaultValue)
    {
        this.defaultValue = defaultValue;
    }

    public void setDeviceNumber(String deviceNumber)
    {
        this.deviceNumber = deviceNumber;
    }

    public void setValue(Boolean value)
    {
        this.value = value;
    }

    @Override
    public String toString()
    {
        return "Consent{" +
                "type=" + type +
                ", defaultValue=" + defaultValue +
                ", value=" + value +
                ", deviceNumber='" + deviceNumber + '\'' +
                '}';
    }
}
