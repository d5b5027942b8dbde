/*
 * Exposes the ImageView that image loaders write into for a composite view.
 */
package com.ralvadex.dm.lib.commons.image.view.ui;

import android.widget.ImageView;

/**
 * A view that shows one main image, which the image loaders fill.
 */
public interface ImageDisplay {
    ImageView getMainImageView();
}
