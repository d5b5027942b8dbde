/*
 * Converts OffsetDateTime to and from JSON strings in ISO-8601 form with an offset. The value
 * keeps its own offset instead of being shifted to UTC, e.g. a time part T10:15:30+01:00.
 */
package com.ralvadex.dm.lib.commons.network.converters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.format.DateTimeFormatter;

public class OffsetDateTimeConverter implements JsonSerializer<OffsetDateTime>, JsonDeserializer<OffsetDateTime>{

    private static final DateTimeFormatter formatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME;

    @Override
    public JsonElement serialize(OffsetDateTime src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(formatter.format(src));
    }

    @Override
    public OffsetDateTime deserialize(JsonElement json, Type typeOfT,
                              JsonDeserializationContext context) {
        // Input must include an offset such as Z or +01:00. A bracketed zone name after it is
        // rejected, and text without an offset throws DateTimeParseException.
        return formatter.parse(
                json.getAsString(),
                OffsetDateTime::from
        );
    }
}
