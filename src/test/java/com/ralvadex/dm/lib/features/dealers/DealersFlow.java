package com.ralvadex.dm.lib.features.dealers;

import android.app.Activity;

import app.core.MainApplication;
import com.ralvadex.dm.lib.features.auth.data.AuthRepo;

import testing.AppDriver;
import toothpick.Toothpick;

/** The dealers part's way from the launcher to its screens, and waits on what they show. */
final class DealersFlow {

    private DealersFlow() {
    }

    /**
     * Launches the app as a guest: the splash sends a new user to sign-in, the user goes on
     * without an account (auth marked skipped, as the sign-up flow's skip does) and the splash
     * opens the menu's default screen, the dealers hub.
     */
    static Activity guestToHub(AppDriver app) {
        Activity signIn = app.launch();
        Toothpick.openScope(MainApplication.getApp()).getInstance(AuthRepo.class).skipAuth();
        signIn.setResult(Activity.RESULT_OK);
        signIn.finish();
        return app.follow();
    }

    /** Waits until the activity shows the text (backend calls run on other threads). */
    static void awaitText(AppDriver app, Activity activity, String text) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            app.idle();
            if (AppDriver.texts(activity).contains(text)) {
                return;
            }
        }
        throw new AssertionError("'" + text + "' not shown; shown: " + AppDriver.texts(activity));
    }
}
