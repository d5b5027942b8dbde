/*
 * Picks the concrete DeviceFeedItem subclass for a JSON object from its "type" string, then
 * delegates to Gson to read the object as that class. Each comparison ignores case and is made
 * against the string form of a DeviceFeedItem.Type constant; for the beginning-of-time constant,
 * underscores are stripped first. Problems reading "type" become JsonParseException. An
 * unrecognised type gives null instead of an error, so callers holding the result may see null
 * entries.
 */
package com.ralvadex.dm.lib.features.rcc.api;

import com.ralvadex.dm.lib.features.rcc.models.BeginningOfTimeItem;
import com.ralvadex.dm.lib.features.rcc.models.DeviceFeedItem;
import com.ralvadex.dm.lib.features.rcc.models.EventItem;
import com.ralvadex.dm.lib.features.rcc.models.ParkingItem;
import com.ralvadex.dm.lib.features.rcc.models.RouteItem;
import com.ralvadex.dm.lib.features.rcc.models.TowingItem;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;

public class FeedItemJsonDeserializer implements JsonDeserializer<DeviceFeedItem> {

	@Override
	public DeviceFeedItem deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
		final JsonObject jsonObject = json.getAsJsonObject();
		Class<? extends DeviceFeedItem> type = null;
		try {
			// A missing "type" key yields null, and getAsString then throws NullPointerException.
			// An array or object value fails this cast with ClassCastException. Both are caught
			// below.
			final JsonPrimitive prim = (JsonPrimitive) jsonObject.get("type");
			// the beginning-of-time type is matched without underscores
			if (prim.getAsString().equalsIgnoreCase(DeviceFeedItem.Type.BEGINNING_OF_TIME.toString()
					.replace("_","" ))) {
				type = BeginningOfTimeItem.class;
			} else if (prim.getAsString().equalsIgnoreCase(DeviceFeedItem.Type.ROUTE.toString())) {
				type = RouteItem.class;
			} else if (prim.getAsString().equalsIgnoreCase(DeviceFeedItem.Type.PARKING.toString())) {
				type = ParkingItem.class;
			} else if (prim.getAsString().equalsIgnoreCase(DeviceFeedItem.Type.TOWING.toString())) {
				type = TowingItem.class;
			} else if (prim.getAsString().equalsIgnoreCase(DeviceFeedItem.Type.EVENT.toString())) {
				type = EventItem.class;
			}
		} catch (Exception e) {
			// The rethrown JsonParseException carries only the message, not the original exception
			// as its cause.
			e.printStackTrace();
			throw new JsonParseException(e.getMessage());
		}
		// If no type matched, the item is not a known feed item and null is returned for it.
		if (type == null) {
			return null;
		}
		// Gson reads the whole object again as the chosen subclass, so that class's own fields get
		// filled.
		return context.deserialize(json, type);
	}
}
