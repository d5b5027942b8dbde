/*
 * Callback for a SettingExpandableLayout's switch being turned on or off.
 */
package com.ralvadex.dm.lib.features.settings.ui.settingExpandable;

public interface CheckedListener {
    public void onCheckedChanged(SettingExpandableLayout layout, boolean isChecked);
}
