package com.ralvadex.dm.lib.features.settings.activities;

/**
 * The settings screen opened from the menu (KEY_SETTINGS). The brand's settings view model comes
 * through the settings module, where the brand rebinds ProfileViewModel; the screen itself is the
 * common one, injected by SettingsActivity's injector.
 */
public class HondaSettingsActivity extends SettingsActivity {
}
