// Plain stand-in for Crashlytics Answers event analytics (not served by Maven Central, and its
// service can't be reached). Started through Fabric.with; it keeps logged custom events in memory
// for this process and writes them to logcat.
package com.crashlytics.android.answers;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

public class Answers extends Kit {

    private static final String TAG = "Answers";

    private final List<CustomEvent> events = new ArrayList<>();

    public Answers() {
    }

    /** The kit started by Fabric.with, or null when it was not started. */
    public static Answers getInstance() {
        return Fabric.getKit(Answers.class);
    }

    /**
     * Keeps the event in memory and logs it, where Answers would send it to its service.
     */
    public void logCustom(CustomEvent event) {
        synchronized (events) {
            events.add(event);
        }
        Log.d(TAG, event.toString());
    }

    /** The custom events logged so far, oldest first. */
    public List<CustomEvent> getLoggedEvents() {
        synchronized (events) {
            return Collections.unmodifiableList(new ArrayList<>(events));
        }
    }
}
