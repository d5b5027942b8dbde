/*
 * Tracking calls keyed by int ids that implementations resolve, plus a tracker-wide on/off switch.
 */
package app.analytics;

public interface AnalyticsTracker {
    void setUserProperty(int resId, int valueId);

    void setUserProperty(int property, String value);

    void logEvent(int resId, ResourcePair... params);

    void setEnabled(boolean enabled);
}
