/*
 * One analytics destination that takes events and user properties as plain strings, with isEnabled
 * reporting whether events should reach it.
 */
package app.analytics;

import java.util.Map;

public interface AnalyticsBackend {
    void setUserProperty(String property, String value);

    void logEvent(String event, Map<String, String> params);

    boolean isEnabled();
}
