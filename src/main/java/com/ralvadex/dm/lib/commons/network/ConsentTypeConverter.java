/*
 * Gson adapter that maps ConsentType constants to and from the strings in their @SerializedName
 * annotations. The constructor fills a name-to-constant map once by reflection, and deserialize
 * looks strings up in it, falling back to UNPARSED. serialize reads the annotation again on each
 * call and writes JSON null for UNPARSED or for a constant without a name.
 */
package com.ralvadex.dm.lib.commons.network;

import com.ralvadex.dm.lib.features.consents.models.ConsentType;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class ConsentTypeConverter implements JsonDeserializer<ConsentType>, JsonSerializer<ConsentType> {

    /**
     * Filled only in the constructor; if two constants carry the same name, the one later in
     * values() order wins.
     */
    private final Map<String, ConsentType> typeByName = new HashMap<>();

    public ConsentTypeConverter() {
        for (ConsentType type : ConsentType.values()) {
            try {
                // A constant with no annotation, or whose field lookup fails, stays out of the
                // map, so deserialize can never return it.
                final String serializedName = readSerializedName(type);
                if (serializedName != null) {
                    typeByName.put(serializedName, type);
                }
            } catch (NoSuchFieldException e) {
                Timber.d(e);
            }
        }
    }

    private static String toSerializedName(ConsentType type) {
        if (type == ConsentType.UNPARSED) {
            return null;
        }

        try {
            return readSerializedName(type);
        } catch (NoSuchFieldException e) {
            Timber.d(e);
            return null;
        }
    }

    @Override
    public JsonElement serialize(ConsentType src, Type typeOfSrc, JsonSerializationContext context) {
        String name = toSerializedName(src);
        return name != null ? new JsonPrimitive(name) : JsonNull.INSTANCE;
    }

    @Override
    public ConsentType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        if (json.isJsonNull()) {
            return null;
        }

        // Any string not in the map becomes UNPARSED rather than null; only JSON null gives null.
        final String name = json.getAsString();
        if (typeByName.containsKey(name)) {
            return typeByName.get(name);
        } else {
            return ConsentType.UNPARSED;
        }
    }

    private static String readSerializedName(ConsentType type) throws NoSuchFieldException {
        final Field field = ConsentType.class.getField(type.toString());
        final SerializedName name = field.getAnnotation(SerializedName.class);
        return name == null ? null : name.value();
    }
}
