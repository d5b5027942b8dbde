// Plain stand-in for the Mapbox map renderer (Mapbox is served, but its map draws through native
// libraries that do not load on the JVM). Written from the app's calls only.
// The two-finger rotate gesture passed to rotate listeners (the stand-in map does not rotate).
package com.mapbox.android.gestures;

import android.content.Context;

/**
 * Holds only a context and reads no touches, unlike the Mapbox detector, which measures the
 * rotation itself.
 */
public class RotateGestureDetector {

    private final Context context;

    public RotateGestureDetector(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
