// Plain stand-in for the Mapbox map renderer (Mapbox is served, but its map draws through native
// libraries that do not load on the JVM). Written from the app's calls only.
// A named map layer with its properties.
package com.mapbox.mapboxsdk.style.layers;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Layer {

    private final String id;
    private final Map<String, Object> properties = new LinkedHashMap<>();

    protected Layer(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setProperties(PropertyValue<?>... values) {
        for (PropertyValue<?> value : values) {
            properties.put(value.name, value.value);
        }
    }

    /** The value set for the property with this style name, or null. */
    public Object getPropertyValue(String name) {
        return properties.get(name);
    }
}
