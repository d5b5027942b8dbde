/*
 * Single callback that takes the computed android.graphics.Point.
 */
package com.ralvadex.dm.lib.commons.map.listener;

import android.graphics.Point;

/** Receives the screen point of a map coordinate. */
public interface ScreenLocationCallback {

    void onScreenLocation(Point point);
}
