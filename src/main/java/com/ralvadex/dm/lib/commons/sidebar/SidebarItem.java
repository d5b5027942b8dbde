/*
 * Immutable description of one sidebar menu entry, created only through the nested Builder because
 * the constructor is private. SidebarView.renderMenu reads the type to decide how the entry is
 * added and uses id, order, title and icon for the menu item. For web-view entries it opens the
 * url.
 */
package com.ralvadex.dm.lib.commons.sidebar;

public class SidebarItem {
    private SidebarItemType type;
    private int id;
    private int order;
    private String title;
    private int iconResId;
    private String url;

    public int getIconResId() {
        return iconResId;
    }

    public int getId() {
        return id;
    }

    public int getOrder() {
        return order;
    }

    public String getTitle() {
        return title;
    }

    public SidebarItemType getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    private SidebarItem(SidebarItemType type, int id, int order, String title, int iconResId, String url) {
        this.type = type;
        this.id = id;
        this.order = order;
        this.title = title;
        this.iconResId = iconResId;
        this.url = url;
    }

    /**
     * The builder can be reused: build copies the current values into a new item, so later setter
     * calls leave items already built unchanged; setters store null as given.
     */
    public static class Builder {
        /**
         * Unset fields default to an EMPTY type, an empty title and url, and zero id, order and
         * icon, which renderMenu turns into a blank row.
         */
        private SidebarItemType type = SidebarItemType.EMPTY;
        private int id;
        private int order;
        private String title = "";
        private int iconResId;
        private String url = "";

        public Builder() {
        }

        public Builder setType(SidebarItemType type) {
            this.type = type;
            return this;
        }

        public Builder setId(int id) {
            this.id = id;
            return this;
        }

        public Builder setOrder(int order) {
            this.order = order;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setIconResId(int iconResId) {
            this.iconResId = iconResId;
            return this;
        }

        public SidebarItem build() {
            return new SidebarItem(type, id, order, title, iconResId, url);
        }
    }
}
