/*
 * Converts DayOfWeek to and from JSON, writing capitalized English day names and reading either
 * ISO day numbers or those same names.
 */
package com.ralvadex.dm.lib.commons.network.converters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.threeten.bp.DayOfWeek;

public class DayOfWeekConverter implements JsonSerializer<DayOfWeek>, JsonDeserializer<DayOfWeek> {

    @Override
    public JsonElement serialize(DayOfWeek src, Type typeOfSrc, JsonSerializationContext context) {
        // Each constant maps to its name with only the first letter capitalized, e.g. FRIDAY
        // becomes "Friday", which deserialize accepts back.
        switch (src) {
            case FRIDAY:
                return new JsonPrimitive("Friday");
            case MONDAY:
                return new JsonPrimitive("Monday");
            case SATURDAY:
                return new JsonPrimitive("Saturday");
            case SUNDAY:
                return new JsonPrimitive("Sunday");
            case THURSDAY:
                return new JsonPrimitive("Thursday");
            case TUESDAY:
                return new JsonPrimitive("Tuesday");
            case WEDNESDAY:
                return new JsonPrimitive("Wednesday");
            default:
                return null;
        }
    }

    @Override
    public DayOfWeek deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // Numbers are tried first, and DayOfWeek.of uses ISO numbering from 1 for Monday to 7 for
        // Sunday, so 5 gives FRIDAY. A value outside 1 to 7 throws DateTimeException, which this
        // catch does not handle.
        try {
            return DayOfWeek.of(json.getAsInt());
        } catch (NumberFormatException e) {
            // Gson raises NumberFormatException when the text is not an integer, as with "Friday".
            // Matching below is case-sensitive, so "friday" falls through and the original
            // exception is rethrown.
            String value = json.getAsString();
            if (value == null) {
                throw e;
            }
            if (value.equals("Friday")) {
                return DayOfWeek.FRIDAY;
            } else if (value.equals("Monday")) {
                return DayOfWeek.MONDAY;
            }  else if (value.equals("Saturday")) {
                return DayOfWeek.SATURDAY;
            }else if (value.equals("Sunday")) {
                return DayOfWeek.SUNDAY;
            }else if (value.equals("Thursday")) {
                return DayOfWeek.THURSDAY;
            }else if (value.equals("Tuesday")) {
                return DayOfWeek.TUESDAY;
            }else if (value.equals("Wednesday")) {
                return DayOfWeek.WEDNESDAY;
            }
            throw e;
        }
    }
}
