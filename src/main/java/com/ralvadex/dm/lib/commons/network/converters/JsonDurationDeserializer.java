/*
 * Reads a Duration from a JSON integer that counts whole seconds, e.g. 90 becomes one minute
 * thirty seconds.
 */
package com.ralvadex.dm.lib.commons.network.converters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import org.threeten.bp.Duration;

public class JsonDurationDeserializer implements JsonDeserializer<Duration> {
    @Override public Duration deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Any failure, such as text that is not a number, is rethrown as JsonParseException so
        // Gson reports it the same way as its own errors.
        try {
            return Duration.ofSeconds(json.getAsInt());
        } catch (Exception e) {
            throw new JsonParseException(e);
        }
    }
}
