// Plain stand-in for the Mapbox map renderer (Mapbox is served, but its map draws through native
// libraries that do not load on the JVM). Written from the app's calls only.
// The drag gesture passed to move listeners (the stand-in MapView detects drags itself).
package com.mapbox.android.gestures;

import android.content.Context;

/**
 * Holds only a context and reads no touches, unlike the Mapbox detector, which tracks pointers
 * itself.
 */
public class MoveGestureDetector {

    private final Context context;

    public MoveGestureDetector(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
