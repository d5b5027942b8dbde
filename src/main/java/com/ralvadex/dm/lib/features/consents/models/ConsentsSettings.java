/*
 * Top-level consent settings from JSON: one list of user consents, and one DeviceConsents entry
 * per device. The lookups scan the device list in order and compare device numbers with equals.
 */
package com.ralvadex.dm.lib.features.consents.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ConsentsSettings extends ModelAbstract
{
    @SerializedName("userConsents")
    private List<Consent> userConsents = new ArrayList<>();

    @SerializedName("deviceConsents")
    private List<DeviceConsents> deviceConsents = new ArrayList<>();

    /**
     * Stops at the first entry whose number equals the argument and returns false on an empty
     * list; a null argument matches nothing, because equals is called on each stored number.
     */
    public boolean containsConsentsForDevice(String deviceNumber)
    {
        for (DeviceConsents deviceConsent : deviceConsents)
        {
            if (deviceConsent.getDeviceNumber().equals(deviceNumber))
            {
                return true;
            }
        }
        return false;
    }

    public List<DeviceConsents> getDeviceConsents()
    {
        return deviceConsents;
    }

    /**
     * Same scan as containsConsentsForDevice, but returns the first matching entry; callers must
     * handle null when no entry matches.
     */
    public DeviceConsents getDeviceConsentsByDeviceNumber(String deviceNumber)
    {
        for (DeviceConsents deviceConsents : this.deviceConsents)
        {
            if (deviceConsents.getDeviceNumber().equals(deviceNumber))
            {

                return deviceConsents;
            }
        }
        return null;
    }

    public List<Consent> getUserConsents()
    {
        return userConsents;
    }
}
