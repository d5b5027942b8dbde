/*
 * Finds and acts on views as a user would, using SignIn.withText to locate a text. clickText calls
 * performClick on the nearest listener. tapText, tapAt and drag send MotionEvents to the window's
 * root view, so Android's own touch dispatch picks the view that gets them.
 */
package testing;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowLooper;

/** Small view look-ups for tests that click what a user sees. */
public final class Views {

    private Views() {
    }

    /** Clicks the view showing the text, or its nearest ancestor that takes clicks. */
    public static void clickText(View root, String text) {
        View view = SignIn.withText(root, text);
        if (view == null) {
            throw new AssertionError("no view shows \"" + text + "\"");
        }
        View target = view;
        // The walk stops at the root view, whose parent is not a View.
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            ViewParent parent = target.getParent();
            target = (View) parent;
        }
        if (!target.hasOnClickListeners()) {
            throw new AssertionError("nothing takes a click on \"" + text + "\"");
        }
        target.performClick();
    }

    /**
     * Taps the window (an activity's or a dialog's top view) where the text shows, as a finger
     * does: the view under it that takes touches gets it.
     */
    public static void tapText(View screen, String text) {
        View view = SignIn.withText(screen, text);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // This taps the centre of the view; for example, a 200 by 80 view at (100, 400) in the
        // window is tapped at (200, 440).
        tapAt(screen, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
    }

    /** Taps the window at a point, as a finger does: the view under it that takes touches gets it. */
    public static void tapAt(Activity activity, float x, float y) {
        tapAt(activity.getWindow().getDecorView(), x, y);
    }

    private static void tapAt(View screen, float x, float y) {
        long time = SystemClock.uptimeMillis();
        // Both events share one down time, and the up comes 50 ms later, far short of a long
        // press.
        screen.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        // a list takes the tap once its pressed state has shown
        ShadowLooper.idleMainLooper(ViewConfiguration.getPressedStateDuration(), TimeUnit.MILLISECONDS);
    }

    /** Drags a finger across the window in steps and holds it still at the end before lifting it. */
    public static void drag(Activity activity, float fromX, float fromY, float toX, float toY) {
        View screen = activity.getWindow().getDecorView();
        long time = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        // Ten moves are sent 20 ms apart along a straight line. For example, from (0, 0) to (100,
        // 500), step 3 is at (30, 150) at time plus 60 ms.
        for (int step = 1; step <= 10; step++) {
            screen.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 20, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * step / 10, fromY + (toY - fromY) * step / 10, 0));
        }
        // The last step is at plus 200 ms. This move repeats the end point at plus 500 ms, so the
        // finger holds still for 300 ms. Unlike tapAt, the looper is not idled afterwards.
        screen.dispatchTouchEvent(MotionEvent.obtain(time, time + 500, MotionEvent.ACTION_MOVE, toX, toY, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(time, time + 500, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    /** The visible views of the type under root, in layout order. */
    public static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        collect(root, type, out);
        return out;
    }

    /**
     * The root itself is included when it matches. A subtree under a view that is not visible is
     * skipped whole.
     */
    private static <T extends View> void collect(View view, Class<T> type, List<T> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), type, out);
            }
        }
    }
}
