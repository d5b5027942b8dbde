// Plain stand-in for the Mapbox map renderer (Mapbox is served, but its map draws through native
// libraries that do not load on the JVM). Written from the app's calls only.
// A marker image: a bitmap and its id.
package com.mapbox.mapboxsdk.annotations;

import android.graphics.Bitmap;

public class Icon {

    private final String id;
    private final Bitmap bitmap;

    Icon(String id, Bitmap bitmap) {
        this.id = id;
        this.bitmap = bitmap;
    }

    public String getId() {
        return id;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
