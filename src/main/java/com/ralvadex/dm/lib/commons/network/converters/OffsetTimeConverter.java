/*
 * Converts OffsetTime to and from JSON strings in ISO-8601 time-with-offset form such as
 * 10:15:30+01:00, and also accepts incoming text that starts with a minus sign.
 */
package com.ralvadex.dm.lib.commons.network.converters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.threeten.bp.OffsetTime;
import org.threeten.bp.format.DateTimeFormatter;

public class OffsetTimeConverter implements JsonSerializer<OffsetTime>, JsonDeserializer<OffsetTime>{

    private static final DateTimeFormatter formatter = DateTimeFormatter.ISO_OFFSET_TIME;

    @Override
    public JsonElement serialize(OffsetTime src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(formatter.format(src));
    }

    @Override
    public OffsetTime deserialize(JsonElement json, Type typeOfT,
                              JsonDeserializationContext context) {
        String offsetTimeText = json.getAsString();

        // Drop a leading "-" from the text before parsing
        if (offsetTimeText.startsWith("-")) {
            // Because startsWith checked the first character, replaceFirst removes exactly that
            // leading minus, e.g. "-10:15+01:00" becomes "10:15+01:00". A minus inside the offset
            // is kept.
            offsetTimeText = offsetTimeText.replaceFirst("-", "");
        }
        // Text without an offset, such as 10:15, throws DateTimeParseException.
        return formatter.parse(
                offsetTimeText,
                OffsetTime::from
        );
    }
}
