/*
 * Feature switches read by AnalyticsProviders; both always return true, so both backends are
 * added.
 */
package app.analytics;

public class AnalyticsConfig {
    public boolean isCrashlyticsEnabled() {
        return true;
    }

    public boolean isFirebaseEnabled() {
        return true;
    }
}
