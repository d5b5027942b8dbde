// Plain stand-in for Crashlytics Answers' CustomEvent (not served by Maven Central): an event
// name with string attributes, logged through Answers.logCustom.
package com.crashlytics.android.answers;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class CustomEvent {

    private final String eventName;
    private final Map<String, Object> attributes = new LinkedHashMap<>();

    public CustomEvent(String eventName) {
        if (eventName == null) {
            throw new NullPointerException("eventName must not be null");
        }
        this.eventName = eventName;
    }

    /**
     * Stores any key and value as given, without the real kit's checks on nulls, lengths or
     * attribute count.
     */
    public CustomEvent putCustomAttribute(String key, String value) {
        attributes.put(key, value);
        return this;
    }

    public CustomEvent putCustomAttribute(String key, Number value) {
        attributes.put(key, value);
        return this;
    }

    public String getCustomType() {
        return eventName;
    }

    public Map<String, Object> getCustomAttributes() {
        return Collections.unmodifiableMap(attributes);
    }

    @Override
    public String toString() {
        return "{eventName:\"" + eventName + "\", customAttributes:" + attributes + "}";
    }
}
