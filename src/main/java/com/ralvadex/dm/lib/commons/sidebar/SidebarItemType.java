/*
 * Entry kinds that SidebarView.renderMenu handles: BASIC menu items, WEB_VIEW links, and blank
 * EMPTY rows.
 */
package com.ralvadex.dm.lib.commons.sidebar;

public enum SidebarItemType {
    BASIC, WEB_VIEW, EMPTY
}
