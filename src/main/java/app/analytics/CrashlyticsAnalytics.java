package app.analytics;

import com.crashlytics.android.c.b_2;
import com.crashlytics.android.c.m_2;

import java.util.Map;

public class CrashlyticsAnalytics implements AnalyticsBackend {
    private final b_2 answers;
    private final boolean enabled;

    public CrashlyticsAnalytics(boolean answersEnabled) {
        answers = b_2.o();
        this.enabled = answersEnabled;
    }

    /**
     * User properties are ignored by this backend.
     */
    @Override
    public void setUserProperty(String property, String value) {

    }

    @Override
    public void logEvent(String event, Map<String, String> params) {
        // When disabled, events are dropped entirely.
        if (enabled) {
            m_2 customEvent = new m_2(event);
            if (params != null) {
                // Each parameter is copied as an attribute on the custom event before it is sent.
                for (String key : params.keySet()) {
                    customEvent.a(key, params.get(key));
                }
            }
            answers.a(customEvent);
        }
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

}
