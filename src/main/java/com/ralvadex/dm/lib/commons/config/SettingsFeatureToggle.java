/*
 * Settings configuration that, unlike the other toggles, does not extend FeatureToggle and is
 * filled by Gson. A JSON object is turned into its string form and parsed, and only the
 * mainSettings entry is mapped. The section title constants are plain keys that the parsing does
 * not use.
 */
package com.ralvadex.dm.lib.commons.config;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class SettingsFeatureToggle{

    public static final String TITLE = "settings";

    //sections
    public static final String CAR_SETTINGS = "carSettings";
    public static final String GENERAL = "general";
    public static final String NOTIFICATIONS = "notifications";
    public static final String ACCESSORIES = "accessories";
    public static final String PRIVACY = "privacy";
    public static final String EULA = "eula";
    public static final String OPENSOURCE_LIBRARIES = "openSourceLibraries";
    public static final String APP_FEEDBACK = "appFeedback";
    public static final String COUNTRY ="country";


    /**
     * Gson fills this from the JSON key mainSettings; it stays null when that key is absent or the
     * no-argument constructor is used.
     */
    @SerializedName("mainSettings")
    private MainSettingsToggle mainSettings;

    public SettingsFeatureToggle() {
    }

    /**
     * Null input gives an instance whose mainSettings is null. Otherwise the object is
     * reserialised and parsed by Gson, which ignores keys that have no matching field.
     */
    public static SettingsFeatureToggle create(JSONObject jsonObject) {
        if (jsonObject != null) {
            return (new Gson()).fromJson(jsonObject.toString(), SettingsFeatureToggle.class);
        } else {
            return new SettingsFeatureToggle();
        }
    }

    public MainSettingsToggle getMainSettings() {
        return mainSettings;
    }

    public void setMainSettings(MainSettingsToggle mainSettings) {
        this.mainSettings = mainSettings;
    }
}
