// Plain stand-in for Crashlytics crash reporting (com.crashlytics.android; not served by Maven
// Central, and its service can't be reached). Started through Fabric.with; it reports nothing
// anywhere, it only writes logged messages and exceptions to logcat.
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    private static final String TAG = "Crashlytics";

    public Crashlytics() {
    }

    public static Crashlytics getInstance() {
        return Fabric.getKit(Crashlytics.class);
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    /**
     * Only writes to logcat, whereas Crashlytics records the exception as a non-fatal report.
     */
    public static void logException(Throwable throwable) {
        Log.w(TAG, "non-fatal", throwable);
    }

    public static void setUserIdentifier(String identifier) {
        Log.d(TAG, "user " + identifier);
    }
}
