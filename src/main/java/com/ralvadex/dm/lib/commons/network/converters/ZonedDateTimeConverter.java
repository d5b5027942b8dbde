/*
 * Writes ZonedDateTime values as JSON text and, through Retrofit's Converter interface, as plain
 * strings, using a formatter chosen at construction. Reading from JSON always uses the ISO zoned
 * date-time format, whichever formatter was chosen.
 */
package com.ralvadex.dm.lib.commons.network.converters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

import retrofit2.Converter;

public class ZonedDateTimeConverter implements Converter<ZonedDateTime, String>, JsonSerializer<ZonedDateTime>, JsonDeserializer<ZonedDateTime>{

    private DateTimeFormatter formatter;

    static {
        new ZonedDateTimeConverter(true);
    }

    public ZonedDateTimeConverter() {
        // ISO_INSTANT prints the moment in UTC, so a 12:00 value at offset +02:00 is written as
        // 10:00 with a Z suffix and its zone is lost.
        this.formatter = DateTimeFormatter.ISO_INSTANT;
    }

    public ZonedDateTimeConverter(boolean compact) {
        if (compact) {
            // The compact pattern writes year, month, day, a literal T, then hour and minute with
            // no separators, dropping seconds and offset.
            this.formatter = DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmm");
        } else {
            this.formatter = DateTimeFormatter.ISO_INSTANT;
        }
    }

    @Override
    public JsonElement serialize(ZonedDateTime src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(formatter.format(src));
    }

    @Override
    public String convert(ZonedDateTime value) {
        return formatter.format(value);
    }

    @Override
    public ZonedDateTime deserialize(JsonElement json, Type typeOfT,
                              JsonDeserializationContext context) {
        return DateTimeFormatter.ISO_ZONED_DATE_TIME.parse(
                json.getAsString(),
                ZonedDateTime::from
        );
    }
}
