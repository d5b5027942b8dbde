/*
 * Holds the user's notification settings: on or off flags for marketing preferences, kept in a map
 * keyed by type, plus the inbox retention period. SettingResponseJsonDeserializer fills and writes
 * it. The map comes in as a JSON array and is keyed by each entry's name. Getters treat a missing
 * entry as disabled and a missing retention period as Unknown. Setters create entries and the
 * inbox object on demand, so the values can be built up in code before any JSON is read.
 */
package com.ralvadex.dm.lib.features.inbox.models;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class SettingResponse extends ModelAbstract {

    /**
     * Must not be null, since every is and set method for a preference calls get on it;
     * getMarketingPreferences returns this same map, so changes through it are visible here.
     */
    @SerializedName("marketingPreferences")
    private Map<MarketingPreferenceType, MarketingPreferenceSettings> marketingPreferences;

    @SerializedName("notificationInbox")
    private NotificationInboxSettingsResponse notificationInbox;

    /**
     * Updates the existing settings object in place, or adds a new one whose name matches the key.
     * Example: on an empty map, setDealerChatEnabled(true) adds DealerAnswer mapped to
     * (DealerAnswer, true); a later call with false flips that same object.
     */
    private void setMarketingPreference(MarketingPreferenceType marketingPreferenceType, boolean value) {
        MarketingPreferenceSettings marketingPreferenceSettings = marketingPreferences
                .get(marketingPreferenceType);

        if (marketingPreferenceSettings != null) {
            marketingPreferenceSettings.setValue(value);
        } else {
            marketingPreferences.put(marketingPreferenceType,
                    new MarketingPreferenceSettings(marketingPreferenceType, value));
        }
    }

    public SettingResponse() {
        // Starts empty so the setters work on an instance built in code; the deserializer replaces
        // this map through setMarketingPreferences.
        marketingPreferences = new HashMap<>();
    }

    public Map<MarketingPreferenceType, MarketingPreferenceSettings> getMarketingPreferences() {
        return marketingPreferences;
    }

    public NotificationInboxSettingsResponse getNotificationInbox() {
        return notificationInbox;
    }

    /**
     * Example: with no "notificationInbox" in the JSON the inbox is null and this returns Unknown
     * instead of null.
     */
    public RetentionPeriod getRetentionPeriod() {
        if (notificationInbox == null || notificationInbox.getRetentionPeriod()== null) {
            return RetentionPeriod.Unknown;
        }

        return notificationInbox.getRetentionPeriod();
    }

    public boolean isDealerChatEnabled() {
        MarketingPreferenceSettings marketingPreferenceSettings = marketingPreferences
                .get(MarketingPreferenceType.DealerAnswer);

        // An absent entry counts as disabled, the same as an explicit false.
        return marketingPreferenceSettings != null && marketingPreferenceSettings.isValue();
    }

    public boolean isPersonalOffersEnabled() {
        MarketingPreferenceSettings marketingPreferenceSettings = marketingPreferences
                .get(MarketingPreferenceType.PersonalOffer);

        return marketingPreferenceSettings != null && marketingPreferenceSettings.isValue();
    }

    public boolean isRequestStatusEnabled() {
        MarketingPreferenceSettings marketingPreferenceSettings = marketingPreferences
                .get(MarketingPreferenceType.Request);

        return marketingPreferenceSettings != null && marketingPreferenceSettings.isValue();
    }

    public boolean isSpecialOffersEnabled() {
        MarketingPreferenceSettings marketingPreferenceSettings = marketingPreferences
                .get(MarketingPreferenceType.SpecialOffer);

        return marketingPreferenceSettings != null && marketingPreferenceSettings.isValue();
    }

    public void setDealerChatEnabled(boolean value) {
        setMarketingPreference(MarketingPreferenceType.DealerAnswer, value);
    }

    public void setMarketingPreferences(Map<MarketingPreferenceType, MarketingPreferenceSettings> marketingPreferences) {
        this.marketingPreferences = marketingPreferences;
    }

    public void setNotificationInbox(NotificationInboxSettingsResponse notificationInbox) {
        this.notificationInbox = notificationInbox;
    }

    public void setPersonalOffersEnabled(boolean value) {
        setMarketingPreference(MarketingPreferenceType.PersonalOffer, value);
    }

    public void setRequestStatusEnabled(boolean value) {
        setMarketingPreference(MarketingPreferenceType.Request, value);
    }

    /**
     * Creates the inbox object on first use so a period can be set on an instance built without
     * JSON.
     */
    public void setRetentionPeriod(RetentionPeriod value) {
        if (notificationInbox == null) {
            notificationInbox = new NotificationInboxSettingsResponse();
        }

        notificationInbox.setRetentionPeriod(value);
    }

    public void setSpecialOffersEnabled(boolean value) {
        setMarketingPreference(MarketingPreferenceType.SpecialOffer, value);
    }
}
