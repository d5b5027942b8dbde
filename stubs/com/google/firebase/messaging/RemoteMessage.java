// Plain stand-in for Firebase Cloud Messaging's RemoteMessage (Firebase is not served by Maven
// Central): a push message holding its data payload, built with RemoteMessage.Builder.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {

    private final String to;
    private final String messageId;
    private final Map<String, String> data;

    private RemoteMessage(String to, String messageId, Map<String, String> data) {
        this.to = to;
        this.messageId = messageId;
        this.data = Collections.unmodifiableMap(new HashMap<>(data));
    }

    /** The message's key/value payload (never null). */
    public Map<String, String> getData() {
        return data;
    }

    public String getTo() {
        return to;
    }

    public String getMessageId() {
        return messageId;
    }

    public static class Builder {
        private final String to;
        private String messageId;
        private final Map<String, String> data = new HashMap<>();

        /**
         * Unlike Firebase, whose Builder throws IllegalArgumentException when the recipient is
         * null or empty, this stub accepts any value, null included.
         */
        public Builder(String to) {
            this.to = to;
        }

        public Builder addData(String key, String value) {
            data.put(key, value);
            return this;
        }

        public Builder setData(Map<String, String> data) {
            this.data.clear();
            this.data.putAll(data);
            return this;
        }

        public Builder clearData() {
            data.clear();
            return this;
        }

        public Builder setMessageId(String messageId) {
            this.messageId = messageId;
            return this;
        }

        public RemoteMessage build() {
            return new RemoteMessage(to, messageId, data);
        }
    }
}
