/*
 * Converts Instant to and from JSON strings in ISO-8601 instant form, always in UTC with a
 * trailing Z, e.g. a time part T10:15:30Z.
 */
package com.ralvadex.dm.lib.commons.network.converters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.threeten.bp.Instant;
import org.threeten.bp.format.DateTimeFormatter;

public class InstantConverter implements JsonSerializer<Instant>, JsonDeserializer<Instant> {

    private static final DateTimeFormatter formatter = DateTimeFormatter.ISO_INSTANT;

    @Override
    public JsonElement serialize(Instant src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(formatter.format(src));
    }

    @Override
    public Instant deserialize(JsonElement json, Type typeOfT,
                          JsonDeserializationContext context) {
        // Text that ISO_INSTANT cannot parse throws DateTimeParseException out of Gson unwrapped;
        // an object element fails earlier in getAsString.
        return formatter.parse(
                json.getAsString(),
                Instant::from
        );
    }
}
