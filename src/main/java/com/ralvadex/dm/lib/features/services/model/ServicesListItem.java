/*
 * An image-and-text list item that also records its ServiceItemType; the type is fixed at
 * construction and has no setter.
 */
package com.ralvadex.dm.lib.features.services.model;

import com.ralvadex.dm.lib.commons.model.ImageTextItem;

public class ServicesListItem extends ImageTextItem {
    public ServicesListItem(int iconRes, String text, ServiceItemType type) {
        super(iconRes, text);
        this.type = type;
    }

    public ServiceItemType getType() {
        return type;
    }

    private ServiceItemType type;
}
