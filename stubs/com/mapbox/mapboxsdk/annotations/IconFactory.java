// Plain stand-in for the Mapbox map renderer (Mapbox is served, but its map draws through native
// libraries that do not load on the JVM). Written from the app's calls only.
// Makes marker Icons from bitmaps, each with its own id.
package com.mapbox.mapboxsdk.annotations;

import android.content.Context;
import android.graphics.Bitmap;

public final class IconFactory {

    private static final String ICON_ID_PREFIX = "com.mapbox.icons.icon_";
    private static IconFactory instance;

    private int nextId;

    private IconFactory() {
    }

    public static synchronized IconFactory getInstance(Context context) {
        if (instance == null) {
            instance = new IconFactory();
        }
        return instance;
    }

    public synchronized Icon fromBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            throw new IllegalArgumentException("Bitmap must not be null");
        }
        return new Icon(ICON_ID_PREFIX + (++nextId), bitmap);
    }
}
