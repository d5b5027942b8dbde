/*
 * Single callback that takes the captured map image as a Bitmap.
 */
package com.ralvadex.dm.lib.commons.map.listener;

import android.graphics.Bitmap;

/** Receives a picture of the map. */
public interface SnapshotReadyCallback {

    void onSnapshotReady(Bitmap bitmap);
}
