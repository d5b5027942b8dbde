// Plain stand-in for the Mapbox map renderer (Mapbox is served, but its map draws through native
// libraries that do not load on the JVM). Written from the app's calls only.
// Keeps the access token the app starts the map with.
package com.mapbox.mapboxsdk;

import android.content.Context;

public final class Mapbox {

    private static Mapbox INSTANCE;

    private final Context context;
    private String accessToken;

    private Mapbox(Context context, String accessToken) {
        this.context = context;
        this.accessToken = accessToken;
    }

    public static synchronized Mapbox getInstance(Context context, String accessToken) {
        if (INSTANCE == null) {
            Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            INSTANCE = new Mapbox(appContext, accessToken);
        } else {
            INSTANCE.accessToken = accessToken;
        }
        return INSTANCE;
    }

    public static synchronized String getAccessToken() {
        return INSTANCE == null ? null : INSTANCE.accessToken;
    }

    public static synchronized Context getApplicationContext() {
        return INSTANCE == null ? null : INSTANCE.context;
    }
}
