/*
 * Converts SettingResponse to and from JSON, where marketing preferences appear as an array of
 * name and value objects rather than a map. Reading turns each array element into a settings
 * object and keys it by its own name. Writing emits the map's values as an array, and the keys are
 * dropped because each item carries its name. The inbox object passes through Gson's context on
 * both sides, so the registered enum names apply.
 */
package com.ralvadex.dm.lib.features.inbox.models;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class SettingResponseJsonDeserializer implements JsonDeserializer<SettingResponse>, JsonSerializer<SettingResponse> {

    /**
     * Both directions use these key names, so output written by serialize reads back through
     * deserialize.
     */
    private final String marketingPreferences = "marketingPreferences";
    private final String notificationInbox = "notificationInbox";

    @Override
    public SettingResponse deserialize(final JsonElement json, final Type type,
                                       final JsonDeserializationContext context) {
        JsonObject jsonObject
                = json.getAsJsonObject();
        SettingResponse response = new SettingResponse();

        // The server sends the preferences as an array; they are kept keyed by type
        JsonArray arr = ((JsonArray)jsonObject.get(marketingPreferences));
        Map<MarketingPreferenceType, MarketingPreferenceSettings> dict = new HashMap<>();

        for (JsonElement elem : arr) {
            MarketingPreferenceSettings mps = context.deserialize(elem, MarketingPreferenceSettings.class);
            // A later element with the same name replaces an earlier one; a name Gson cannot match
            // reads as null and becomes a null key, which HashMap accepts.
            dict.put(mps.getName(), mps);
        }

        response.setMarketingPreferences(dict);

        // An absent key gives null, which Gson's context turns into a null inbox and
        // getRetentionPeriod into Unknown; any present value must be a JSON object for this cast.
        NotificationInboxSettingsResponse ins = context.deserialize((JsonObject)jsonObject.get(notificationInbox), NotificationInboxSettingsResponse.class);
        response.setNotificationInbox(ins);


        return response;
    }

    @Override
    public JsonElement serialize(final SettingResponse src, final Type type,
                                 final JsonSerializationContext context) {
        JsonArray arr = new JsonArray();

        // Array order follows HashMap iteration, so it can differ from the order read in.
        for (MarketingPreferenceSettings mps : src.getMarketingPreferences().values()) {
            arr.add(context.serialize(mps, MarketingPreferenceSettings.class));
        }

        // A null inbox object is serialized by Gson as JsonNull, so no object cast is made here.
        JsonElement ins = context.serialize(src.getNotificationInbox(),
                NotificationInboxSettingsResponse.class);

        // Writes both keys always, including notificationInbox when it holds JsonNull.
        final JsonObject jsonObject = new JsonObject();
        jsonObject.add(marketingPreferences, arr);
        jsonObject.add(notificationInbox, ins);

        return jsonObject;
    }

}
