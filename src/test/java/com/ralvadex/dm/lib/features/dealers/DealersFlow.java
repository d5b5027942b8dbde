/*
 * Provides the dealers tests' guest entry, waits and row lookup. The waits run idle passes on the
 * AppDriver against a 10-second deadline and do not follow new screens, so a test calls app.follow
 * itself after a step that starts an activity. awaitText and until fail with an AssertionError,
 * and awaitText lists what was shown.
 */
package com.ralvadex.dm.lib.features.dealers;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;



import com.ralvadex.dm.lib.features.dealers.activities.DealersHubActivity;


import testing.AppDriver;
import testing.SignIn;
import testing.Views;

/** The dealers part's way from the launcher to its screens, and waits on what they show. */
final class DealersFlow {

    private DealersFlow() {
    }

    /** Launches the app as a guest (the phone screen's skip button); the start screen is the dealers hub. */
    static Activity guestToHub(AppDriver app) {
        SignIn.asGuest(app);
        // After the guest sign-in, waits until the top screen is the dealers hub.
        return SignIn.await(app, a -> a instanceof DealersHubActivity, "the dealers hub");
    }

    /** Waits until the condition holds (backend calls run on other threads). */
    static void until(AppDriver app, java.util.function.BooleanSupplier condition, String what) {
        // The deadline is 10 000 ms, shorter than the 15 seconds of the cars and home waits.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            app.idle();
            if (condition.getAsBoolean()) {
                return;
            }
        }
        throw new AssertionError(what + ": not reached");
    }

    /** The list row (a RecyclerView's child) that shows the text, scrolled into view as a user would. */
    static View row(AppDriver app, Activity activity, String text) {
        for (RecyclerView list : Views.all(activity.getWindow().getDecorView(), RecyclerView.class)) {
            // Each adapter position is scrolled to and laid out by an idle pass, because only
            // bound rows are children. With 10 items and 4 on screen, for example, the later rows
            // are checked only after scrolling; lists without an adapter are skipped.
            for (int position = 0; list.getAdapter() != null && position < list.getAdapter().getItemCount(); position++) {
                list.scrollToPosition(position);
                app.idle();
                for (int i = 0; i < list.getChildCount(); i++) {
                    View child = list.getChildAt(i);
                    // The first child holding a view with the text is returned, from whichever
                    // list it sits in.
                    if (SignIn.withText(child, text) != null) {
                        return child;
                    }
                }
            }
        }
        throw new AssertionError("no row shows '" + text + "'");
    }

    /** Scrolls the activity's lists back to their first rows. */
    static void scrollToTop(Activity activity) {
        for (RecyclerView list : Views.all(activity.getWindow().getDecorView(), RecyclerView.class)) {
            // No idle pass follows scrollToPosition; the callers' waits run the layout.
            list.scrollToPosition(0);
        }
    }

    /** Waits until the activity shows the text (backend calls run on other threads). */
    static void awaitText(AppDriver app, Activity activity, String text) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            app.idle();
            // Checked after each idle pass, so text set by background backend calls is seen once
            // the main thread applies it.
            if (AppDriver.texts(activity).contains(text)) {
                return;
            }
        }
        throw new AssertionError("'" + text + "' not shown; shown: " + AppDriver.texts(activity));
    }
}
