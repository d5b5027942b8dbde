// Plain stand-in for the Mapbox map renderer (Mapbox is served, but its map draws through native
// libraries that do not load on the JVM). Written from the app's calls only.
// A layer showing an icon for each point feature of its source.
package com.mapbox.mapboxsdk.style.layers;

public class SymbolLayer extends Layer {

    private final String sourceId;

    public SymbolLayer(String layerId, String sourceId) {
        super(layerId);
        this.sourceId = sourceId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public SymbolLayer withProperties(PropertyValue<?>... properties) {
        setProperties(properties);
        return this;
    }
}
