// Plain stand-in for the Mapbox map renderer (Mapbox is served, but its map draws through native
// libraries that do not load on the JVM). Written from the app's calls only.
// A GeoJSON feature: a geometry, its properties (a Gson JsonObject) and an optional id.
package com.mapbox.geojson;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Unlike Mapbox's Feature, which compares type, bbox, id, geometry and properties, this stub has
 * no equals or hashCode, so two features are equal only when they are the same object.
 */
public final class Feature {

    private final Geometry geometry;
    private final JsonObject properties;
    private final String id;

    private Feature(Geometry geometry, JsonObject properties, String id) {
        this.geometry = geometry;
        this.properties = properties == null ? new JsonObject() : properties;
        this.id = id;
    }

    public static Feature fromGeometry(Geometry geometry) {
        return new Feature(geometry, new JsonObject(), null);
    }

    public static Feature fromGeometry(Geometry geometry, JsonObject properties) {
        return new Feature(geometry, properties, null);
    }

    public static Feature fromGeometry(Geometry geometry, JsonObject properties, String id) {
        return new Feature(geometry, properties, id);
    }

    public String type() {
        return "Feature";
    }

    public String id() {
        return id;
    }

    public Geometry geometry() {
        return geometry;
    }

    public JsonObject properties() {
        return properties;
    }

    public boolean hasProperty(String key) {
        return properties.has(key);
    }

    public boolean hasNonNullValueForProperty(String key) {
        return hasProperty(key) && !getProperty(key).isJsonNull();
    }

    public JsonElement getProperty(String key) {
        return properties.get(key);
    }

    public String getStringProperty(String key) {
        JsonElement element = properties.get(key);
        return element == null ? null : element.getAsString();
    }

    public Number getNumberProperty(String key) {
        JsonElement element = properties.get(key);
        return element == null ? null : element.getAsNumber();
    }

    public Boolean getBooleanProperty(String key) {
        JsonElement element = properties.get(key);
        return element == null ? null : element.getAsBoolean();
    }

    public void addStringProperty(String key, String value) {
        properties.addProperty(key, value);
    }

    public void addNumberProperty(String key, Number value) {
        properties.addProperty(key, value);
    }

    @Override
    public String toString() {
        // Mapbox also prints the type and bbox here; this stub leaves both out.
        return "Feature{id=" + id + ", geometry=" + geometry + ", properties=" + properties + "}";
    }
}
