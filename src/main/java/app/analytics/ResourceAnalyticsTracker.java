/*
 * Turns resource-id tracking calls into strings and fans them out to a list of backends. While the
 * tracker-wide flag, changeable through setEnabled, is false, every call does nothing. When it is
 * true, events reach only backends whose isEnabled is true, while user properties go to every
 * backend.
 */
package app.analytics;

import android.content.res.Resources;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResourceAnalyticsTracker implements AnalyticsTracker {
    private final List<AnalyticsBackend> backends;
    private final Resources resources;
    private boolean enabled;

    public ResourceAnalyticsTracker(Resources resources, boolean enabled, List<AnalyticsBackend> backends) {
        this.resources = resources;
        this.enabled = enabled;
        this.backends = backends;
    }

    @Override
    public void logEvent(int resId, ResourcePair... params) {
        if (!enabled) {
            return;
        }
        String event = resources.getString(resId);
        // Stays null only when params itself is null; a varargs call with no pairs gets an empty
        // array and so an empty map.
        Map<String, String> paramMap = null;
        if (params != null) {
            paramMap = new HashMap<>();
            for (ResourcePair pair : params) {
                String key = resources.getString(pair.keyResId);
                String value = resources.getString(pair.valueResId);
                // Pairs that resolve to the same key string overwrite each other, so the last one
                // wins.
                paramMap.put(key, value);
            }
        }
        for (AnalyticsBackend backend : backends) {
            if (backend.isEnabled()) {
                backend.logEvent(event, paramMap);
            }
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void setUserProperty(int property, String value) {
        if (!enabled) {
            return;
        }
        for (AnalyticsBackend backend : backends) {
            // The value is passed through as given; only the property id is resolved to a string.
            backend.setUserProperty(resources.getString(property), value);
        }
    }

    @Override
    public void setUserProperty(int resId, int valueId) {
        if (!enabled) {
            return;
        }
        for (AnalyticsBackend backend : backends) {
            backend.setUserProperty(resources.getString(resId), resources.getString(valueId));
        }
    }
}
