/*
 * Forwards events and user properties to Firebase Analytics, copying event parameters into a
 * Bundle of strings. When built with false, both setUserProperty and logEvent ignore every call.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

public class FirebaseAnalyticsBackend implements AnalyticsBackend {
    private final FirebaseAnalytics firebase;
    private final boolean enabled;

    public FirebaseAnalyticsBackend(Context context, boolean firebaseLoggingEnabled) {
        // Obtained once from the given context; AnalyticsProviders passes in its injected context.
        firebase = FirebaseAnalytics.getInstance(context);
        this.enabled = firebaseLoggingEnabled;
    }

    @Override
    public void setUserProperty(String property, String value) {
        if (enabled) {
            firebase.setUserProperty(property, value);
        }
    }

    @Override
    public void logEvent(String event, Map<String, String> params) {
        if (enabled) {
            Bundle bundle = new Bundle();
            // A null map still logs the event, with an empty Bundle.
            if (params != null) {
                for (String key : params.keySet()) {
                    bundle.putString(key, params.get(key));
                }
            }
            firebase.logEvent(event, bundle);
        }
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

}
