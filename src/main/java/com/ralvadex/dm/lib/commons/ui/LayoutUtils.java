/*
 * Static helper that makes a container measure, lay out and redraw itself after its content
 * changed; a null container is ignored.
 */
package com.ralvadex.dm.lib.commons.ui;

import android.view.ViewGroup;

/**
 * Layout helpers of the binding adapters.
 */
public final class LayoutUtils {

    private LayoutUtils() {
    }

    /** Measures and lays the container out again, so it fits changed content. */
    public static void refreshLayout(ViewGroup container) {
        if (container != null) {
            // requestLayout schedules a new measure and layout pass, and invalidate schedules a
            // redraw of the current content.
            container.requestLayout();
            container.invalidate();
        }
    }
}
