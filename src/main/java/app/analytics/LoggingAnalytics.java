/*
 * Writes events and user properties to the Timber log at info level, for reading during
 * development.
 */
package app.analytics;

import java.util.Map;

public class LoggingAnalytics implements AnalyticsBackend {
    private final boolean enabled;

    public LoggingAnalytics(boolean loggingEnabled) {
        this.enabled = loggingEnabled;
    }

    @Override
    public void setUserProperty(String property, String value) {
        timber.log.Timber.i("set user property => property: %s; value: %s", property, value);
    }

    @Override
    public void logEvent(String event, Map<String, String> params) {
        // The event name and user properties are logged whatever the flag is; only the
        // per-parameter lines need it to be true.
        timber.log.Timber.i("event => %s", event);
        if (enabled && params != null) {
            for (String key : params.keySet()) {
                timber.log.Timber.i("============> param " + key + " -> " + params.get(key));
            }
        }
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }
}
