/*
 * Lists the consent kinds and their JSON names, and tags each with the source it belongs to:
 * USERS_CONSENT (0) for per-user consents, DEVICE_CONSENT (1) for per-device ones. Callers read
 * the tag through getSource to tell the two groups apart.
 */
package com.ralvadex.dm.lib.features.consents.models;

import com.google.gson.annotations.SerializedName;

public enum ConsentType
{
    @SerializedName("Unparsed")
    UNPARSED(ConsentType.USERS_CONSENT),
    @SerializedName("SpecialOffer")
    SPECIAL_OFFER(ConsentType.USERS_CONSENT),
    @SerializedName("PersonalOffer")
    PERSONAL_OFFER(ConsentType.USERS_CONSENT),
    @SerializedName("DealerAnswer")
    DEALER_ANSWER(ConsentType.USERS_CONSENT),
    @SerializedName("Request")
    REQUEST(ConsentType.USERS_CONSENT),
    @SerializedName("ShareNameWithDeviceOwner")
    SHARE_NAME_WITH_DEVICE_OWNER(ConsentType.USERS_CONSENT),
    @SerializedName("DeviceLocationTracking")
    DEVICE_LOCATION_TRACKING(ConsentType.DEVICE_CONSENT),
    @SerializedName("HealthCheck")
    HEALTH_CHECK(ConsentType.DEVICE_CONSENT),
    @SerializedName("Membership")
    MEMBERSHIP(ConsentType.DEVICE_CONSENT),
    /**
     * Has no SerializedName, so Gson matches it only by the constant name NONE; its source -1
     * belongs to neither group.
     */
    NONE(-1);

    /**
     * Compile-time constants, which is why the constants above may use them in their constructor
     * arguments.
     */
    public static final int USERS_CONSENT = 0;
    public static final int DEVICE_CONSENT = 1;

    private final int source;

    ConsentType(int source)
    {
        this.source = source;
    }

    public int getSource()
    {
        return source;
    }
}
