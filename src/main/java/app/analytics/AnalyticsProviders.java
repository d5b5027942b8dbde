/*
 * Builds a fresh backend list on each get(): a logging backend always, then Crashlytics and
 * Firebase backends when the injected config allows them.
 */
package app.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsProviders implements javax.inject.Provider<List<AnalyticsBackend>> {
    @app.di.ModuleMarker
    Context context;
    AnalyticsConfig config;

    @Override
    public List<AnalyticsBackend> get() {
        List<AnalyticsBackend> backends = new ArrayList<>();
        // Passed false, so its isEnabled is false and ResourceAnalyticsTracker skips it for
        // events; it still logs user properties.
        backends.add(new LoggingAnalytics(false));

        // A null config, as before injection, leaves only the logging backend.
        if (config != null && config.isCrashlyticsEnabled()) {
            backends.add(new CrashlyticsAnalytics(true));
        }
        if (config != null && config.isFirebaseEnabled()) {
            backends.add(new FirebaseAnalyticsBackend(context, true));
        }
        return backends;
    }
}
