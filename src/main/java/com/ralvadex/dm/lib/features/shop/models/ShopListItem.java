/*
 * Extends the image-and-text item with a StockType fixed at construction and a count that stays 0
 * until setCount is called.
 */
package com.ralvadex.dm.lib.features.shop.models;

import com.ralvadex.dm.lib.commons.model.ImageTextItem;

public class ShopListItem extends ImageTextItem {

    private StockType type;
    private int count;

    public ShopListItem(int image, String title, StockType type) {
        super(image, title);
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public StockType getType() {
        return type;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
