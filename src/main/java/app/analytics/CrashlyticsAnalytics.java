/*
 * Sends events to Crashlytics Answers as custom events, each parameter becoming a custom
 * attribute; nothing is sent when constructed with false.
 */
package app.analytics;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import java.util.Map;

public class CrashlyticsAnalytics implements AnalyticsBackend {
    private final Answers answers;
    private final boolean enabled;

    public CrashlyticsAnalytics(boolean answersEnabled) {
        // The Answers instance is fetched once, at construction.
        answers = Answers.getInstance();
        this.enabled = answersEnabled;
    }

    @Override
    public void setUserProperty(String property, String value) {

    }

    @Override
    public void logEvent(String event, Map<String, String> params) {
        if (enabled) {
            CustomEvent customEvent = new CustomEvent(event);
            // A null map still logs the event, just without attributes.
            if (params != null) {
                for (String key : params.keySet()) {
                    customEvent.putCustomAttribute(key, params.get(key));
                }
            }
            answers.logCustom(customEvent);
        }
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

}
