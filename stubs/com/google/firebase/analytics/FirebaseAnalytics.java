// Plain stand-in for Firebase Analytics (Firebase is not served by Maven Central and its service
// can't be reached here). It sends nothing anywhere: it keeps the logged events and user
// properties in memory for this process and writes each to logcat.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics sInstance;

    private final List<String> loggedEvents = new ArrayList<>();
    private final Map<String, String> userProperties = new HashMap<>();

    private FirebaseAnalytics() {
    }

    /**
     * The context is never read; one instance serves the whole process.
     */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new FirebaseAnalytics();
        }
        return sInstance;
    }

    /**
     * Keeps only the event name, not its params, and uploads nothing, where Firebase queues the
     * event for its servers.
     */
    public void logEvent(String name, Bundle params) {
        synchronized (loggedEvents) {
            loggedEvents.add(name);
        }
        Log.d(TAG, "event " + name + " " + params);
    }

    public void setUserProperty(String name, String value) {
        synchronized (userProperties) {
            if (value == null) {
                userProperties.remove(name);
            } else {
                userProperties.put(name, value);
            }
        }
        Log.d(TAG, "user property " + name + "=" + value);
    }

    /** Names of the events logged so far in this process, oldest first. */
    public List<String> getLoggedEvents() {
        synchronized (loggedEvents) {
            return Collections.unmodifiableList(new ArrayList<>(loggedEvents));
        }
    }

    public String getUserProperty(String name) {
        synchronized (userProperties) {
            return userProperties.get(name);
        }
    }
}
