/*
 * Reports screen height in pixels from the Context's display metrics, which are read anew on each
 * call and so follow configuration changes such as rotation.
 */
package com.ralvadex.dm.lib.commons.ui.resources;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

import com.ralvadex.dm.lib.commons.ui.support.resources.contracts.ScreenMetricsProvider;

public class ScreenMetrics implements ScreenMetricsProvider {
    private final Context context;
    
    public ScreenMetrics(final Context context) {
        this.context = context;
    }
    
    @Override
    public int getScreenHeight() {
        return this.getScreenSize().y;
    }
    
    /**
     * Builds a fresh Point on every call, so callers may change it freely; both sides come from
     * the DisplayMetrics pixel fields.
     */
    Point getScreenSize() {
        final Point point = new Point();
        final DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
        point.x = displayMetrics.widthPixels;
        point.y = displayMetrics.heightPixels;
        return point;
    }
}
