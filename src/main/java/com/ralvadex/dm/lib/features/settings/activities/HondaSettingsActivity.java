/*
 * Reuses SettingsActivity unchanged except for the layout. getLayoutResId returns the brand's
 * settings layout, so all behaviour and injection come from the parent class, and that layout has
 * to offer the bindings the parent expects.
 */
package com.ralvadex.dm.lib.features.settings.activities;

import app.resources.LayoutIds;

/**
 * The settings screen opened from the menu (KEY_SETTINGS). The brand's settings view model comes
 * through the settings module, where the brand rebinds ProfileViewModel; the screen is the common
 * one, injected by SettingsActivity's injector, on the brand's layout (activity_settings_honda,
 * whose ProfileSettingsBinding is the ImageCardBinding that SettingsActivity binds).
 */
public class HondaSettingsActivity extends SettingsActivity {

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_settings_honda;
    }
}
