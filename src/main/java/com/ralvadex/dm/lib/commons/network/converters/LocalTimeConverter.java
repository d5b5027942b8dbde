/*
 * Converts LocalTime to and from JSON strings in ISO-8601 local time form: hours and minutes with
 * optional seconds and fraction, e.g. 10:15 or 10:15:30.
 */
package com.ralvadex.dm.lib.commons.network.converters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.threeten.bp.LocalTime;
import org.threeten.bp.format.DateTimeFormatter;

public class LocalTimeConverter implements JsonSerializer<LocalTime>, JsonDeserializer<LocalTime>{

    private static final DateTimeFormatter formatter = DateTimeFormatter.ISO_LOCAL_TIME;

    @Override
    public JsonElement serialize(LocalTime src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(formatter.format(src));
    }

    @Override
    public LocalTime deserialize(JsonElement json, Type typeOfT,
                               JsonDeserializationContext context) {
        // Input of just hours and minutes parses with zero seconds, while text carrying an offset
        // such as 10:15+01:00 throws DateTimeParseException.
        return formatter.parse(
                json.getAsString(),
                LocalTime::from
        );
    }
}
