/*
 * Wraps a platform scroller behind one abstract API so callers can run fling animations without
 * checking the OS version. The static factory picks an implementation once. The caller then starts
 * a fling, calls computeScrollOffset on each frame while it returns true, and reads getCurrX and
 * getCurrY for the new position. forceFinished stops a running animation.
 */
package com.ralvadex.dm.lib.commons.image.view.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.widget.OverScroller;
import android.widget.Scroller;

/**
 * Class for easily handling both OverScroller (Gingerbread+) and Scroller (below Gingerbread).
 */
public abstract class ScrollHelper {

    /**
     * Based on the users Android OS version, create a scroller of the correct type
     *
     * @param context The context
     * @return A correct scroller
     */
    public static ScrollHelper create(Context context) {
        // SDK level 9 is Gingerbread, the first level with OverScroller; older devices get the
        // plain Scroller wrapper.
        if (Build.VERSION.SDK_INT < 9) {
            return new ScrollHelperBasic(context);
        } else {
            return new ScrollHelperGingerbread(context);
        }
    }

    /**
     * Advances the animation to the current time and returns false once it has finished, so
     * callers loop on it once per frame.
     */
    public abstract boolean computeScrollOffset();

    public abstract int getCurrX();

    public abstract int getCurrY();

    /**
     * overX and overY give how far past the min and max bounds the fling may travel; only the
     * OverScroller variant uses them.
     */
    public abstract void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY, int overX, int overY);

    public abstract void forceFinished(boolean finished);

    @TargetApi(9)
    private static class ScrollHelperGingerbread extends ScrollHelper {

        private OverScroller scroller;

        public ScrollHelperGingerbread(Context context) {
            scroller = new OverScroller(context);
        }

        @Override
        public boolean computeScrollOffset() {
            return scroller.computeScrollOffset();
        }

        @Override
        public int getCurrX() {
            return scroller.getCurrX();
        }

        @Override
        public int getCurrY() {
            return scroller.getCurrY();
        }

        @Override
        public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY, int overX, int overY) {
            scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, overX, overY);
        }

        @Override
        public void forceFinished(boolean finished) {
            scroller.forceFinished(finished);
        }

    }

    private static class ScrollHelperBasic extends ScrollHelper {

        private Scroller scroller;

        public ScrollHelperBasic(Context context) {
            scroller = new Scroller(context);
        }

        @Override
        public boolean computeScrollOffset() {
            return scroller.computeScrollOffset();
        }

        @Override
        public int getCurrX() {
            return scroller.getCurrX();
        }

        @Override
        public int getCurrY() {
            return scroller.getCurrY();
        }

        @Override
        public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY, int overX, int overY) {
            // Scroller.fling takes no overscroll range, so overX and overY are dropped here and
            // the fling stops at the bounds.
            scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
        }

        @Override
        public void forceFinished(boolean finished) {
            scroller.forceFinished(finished);
        }

    }

}
