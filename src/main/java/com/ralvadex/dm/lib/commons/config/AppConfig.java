/*
 * Builds the application-wide configuration from one JSON document: the bundle name from
 * "buildSettings", four boolean flags from "properties", one toggle object per feature from
 * "features", and the menu from "menu". Every section is optional. getObject returns null for a
 * missing, non-object or null-parent section, so the constructor accepts a partial or even null
 * document. All parsing happens once in the constructor; the getters only return the stored
 * results.
 */
package com.ralvadex.dm.lib.commons.config;

import com.ralvadex.dm.lib.features.dashboard.DashboardFeatureToggle;
import com.ralvadex.dm.lib.features.dealers.DealerFeatureToggle;

import org.json.JSONObject;

public class AppConfig extends FeatureToggle {
    /**
     * These field initializers are the defaults. The constructor passes each one back into
     * getProperty, so a flag keeps this value when its key is absent or not a boolean.
     */
    private boolean userCanSkipAuth = true;
    private boolean canUseSeveralVehicles = true;
    private boolean hideCarListButton = false;
    private boolean hideRsaButton = false;
    /**
     * Stays null when "buildSettings" or its "bundleName" is missing, because getProperty without
     * a default returns null.
     */
    public String BUNDLE_NAME;

    private DealerFeatureToggle dealersFeatureToggle;
    private SettingsFeatureToggle settingsFeatureToggle;
    private RccFeatureToggle rccFeatureToggle;
    private DashboardFeatureToggle dashboardFeatureToggle;
    private InboxFeatureToggle inboxFeatureToggle;
    private VehicleFeatureToggle vehicleFeatureToggle;

    private MenuConfig menuConfig;

    public AppConfig(JSONObject config) {
        // The app-level toggle itself is always enabled and has no properties, sections or access
        // list; only the fields below come from the JSON.
        super("app", true);

        JSONObject buildSettings = getObject(config, "buildSettings");
        if (buildSettings != null) {
            BUNDLE_NAME = getProperty(buildSettings, "bundleName");
        }

        JSONObject properties = getObject(config, "properties");
        if (properties != null) {
            userCanSkipAuth = getProperty(properties, "userCanSkipAuth", userCanSkipAuth);
            canUseSeveralVehicles = getProperty(properties, "canUseSeveralVehicles", canUseSeveralVehicles);
            hideCarListButton = getProperty(properties, "hideCarListButton", hideCarListButton);
            hideRsaButton = getProperty(properties, "hideRsaButton", hideRsaButton);
        }

        // A missing child such as "dealers" also reaches its create method as null. Both branches
        // therefore hand each factory the same input for an absent feature; the else branch covers
        // a missing "features" object.
        JSONObject features = getObject(config, "features");
        if (features != null) {
            dealersFeatureToggle = DealerFeatureToggle.create(getObject(features, "dealers"));
            settingsFeatureToggle = SettingsFeatureToggle.create(getObject(features, "settings"));
            rccFeatureToggle = RccFeatureToggle.create(getObject(features, "remoteControl"));
            dashboardFeatureToggle = DashboardFeatureToggle.create(getObject(features, "dashboard"));
            inboxFeatureToggle = InboxFeatureToggle.create(getObject(features, "inbox"));
            vehicleFeatureToggle = VehicleFeatureToggle.create(getObject(features, "vehicle"));
        } else {
            dealersFeatureToggle = DealerFeatureToggle.create(null);
            settingsFeatureToggle = SettingsFeatureToggle.create(null);
            rccFeatureToggle = RccFeatureToggle.create(null);
            dashboardFeatureToggle = DashboardFeatureToggle.create(null);
            inboxFeatureToggle = InboxFeatureToggle.create(null);
            vehicleFeatureToggle = VehicleFeatureToggle.create(null);
        }

        // A null "menu" makes MenuConfig.create fall back to its built-in default menu.
        menuConfig = MenuConfig.create(getObject(config, "menu"));
    }

    public DashboardFeatureToggle getDashboardFeatureToggle() {
        return dashboardFeatureToggle;
    }

    public DealerFeatureToggle getDealersFeatureToggle() {
        return dealersFeatureToggle;
    }

    public InboxFeatureToggle getInboxFeatureToggle() {
        return inboxFeatureToggle;
    }

    public MenuConfig getMenuConfig() {
        return menuConfig;
    }

    public RccFeatureToggle getRccFeatureToggle() {
        return rccFeatureToggle;
    }

    public SettingsFeatureToggle getSettingsFeatureToggle() {
        return settingsFeatureToggle;
    }

    public VehicleFeatureToggle getVehicleFeatureToggle() {
        return vehicleFeatureToggle;
    }

    public boolean isCanUseSeveralVehicles() {
        return canUseSeveralVehicles;
    }

    public boolean isHideCarListButton() {
        return hideCarListButton;
    }

    public boolean isHideRsaButton() {
        return hideRsaButton;
    }

    public boolean isUserCanSkipAuth() {
        return userCanSkipAuth;
    }
}
