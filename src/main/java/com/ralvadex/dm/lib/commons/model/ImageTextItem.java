/*
 * Immutable pair of a drawable resource id and a display text, both fixed at construction; with no
 * setters, a row's content never changes after it is built.
 */
package com.ralvadex.dm.lib.commons.model;

/**
 * A list row of an icon and a text.
 */
public class ImageTextItem extends ModelAbstract {

    private final int imageResId;
    private final String text;

    public ImageTextItem(int imageResId, String text) {
        this.imageResId = imageResId;
        this.text = text;
    }

    public int getImageResId() {
        return imageResId;
    }

    public String getText() {
        return text;
    }
}
