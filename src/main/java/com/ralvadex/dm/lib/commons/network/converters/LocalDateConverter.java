/*
 * Converts LocalDate to and from JSON strings in ISO-8601 local date form: a four-digit year,
 * month and day joined by hyphens, with no time or offset.
 */
package com.ralvadex.dm.lib.commons.network.converters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

public class LocalDateConverter implements JsonSerializer<LocalDate>, JsonDeserializer<LocalDate> {

    private static final DateTimeFormatter formatter = DateTimeFormatter.ISO_LOCAL_DATE;

    @Override
    public JsonElement serialize(LocalDate src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(formatter.format(src));
    }

    @Override
    public LocalDate deserialize(JsonElement json, Type typeOfT,
                          JsonDeserializationContext context) {
        // The whole text must match that shape, so input with a time part or a missing field
        // throws DateTimeParseException.
        return formatter.parse(
                json.getAsString(),
                LocalDate::from
        );
    }
}
