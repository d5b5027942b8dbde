/*
 * Converts LocalDateTime to and from JSON strings in ISO-8601 form, with date and time joined by T
 * and no offset, e.g. a time part T10:15:30.
 */
package com.ralvadex.dm.lib.commons.network.converters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeFormatter;

public class LocalDateTimeConverter implements JsonSerializer<LocalDateTime>, JsonDeserializer<LocalDateTime>{

    private static final DateTimeFormatter formatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME;

    @Override
    public JsonElement serialize(LocalDateTime src, Type typeOfSrc, JsonSerializationContext context) {
        // Fractional seconds are written only when non-zero, using as many digits as the value
        // needs.
        return new JsonPrimitive(formatter.format(src));
    }

    @Override
    public LocalDateTime deserialize(JsonElement json, Type typeOfT,
                          JsonDeserializationContext context) {
        // The text must end after the time, so a Z or offset suffix throws DateTimeParseException.
        return formatter.parse(
                json.getAsString(),
                LocalDateTime::from
        );
    }
}
