/*
 * Callbacks for a SettingExpandableLayout finishing a collapse or an expand.
 */
package com.ralvadex.dm.lib.features.settings.ui.settingExpandable;

public interface ExpandListener {
    public void onCollapsed(SettingExpandableLayout layout);

    public void onExpanded(SettingExpandableLayout layout);
}
