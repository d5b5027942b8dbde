/*
 * Switch read by SidebarView.updateVehicle; it always reports enabled.
 */
package com.ralvadex.dm.lib.commons.sidebar;

public class SidebarFeatureToggle {

    public boolean isEnabled() {
        return true;
    }
}
