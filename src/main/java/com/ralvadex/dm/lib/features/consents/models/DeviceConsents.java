/*
 * Groups the consents of one device under its device number. It is built with the number, or
 * filled by Gson from JSON.
 */
package com.ralvadex.dm.lib.features.consents.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DeviceConsents extends ModelAbstract
{
    @SerializedName("deviceNumber")
   private String deviceNumber;

    @SerializedName("consents")
    private List<Consent> consents = new ArrayList<>();

    public DeviceConsents(String deviceNumber)
    {
        this.deviceNumber = deviceNumber;
    }

    /**
     * This class has no no-arg constructor, so Gson can create it without running the field
     * initializer and leave consents null. The list is then created here on first read, so callers
     * always get a list they can add to.
     */
    public List<Consent> getConsents()
    {
        if (consents == null)
        {
            consents = new ArrayList<>();
        }
        return consents;
    }

    public String getDeviceNumber()
    {
        return deviceNumber;
    }
}
