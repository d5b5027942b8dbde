// Plain stand-in for the Mapbox map renderer (Mapbox is served, but its map draws through native
// libraries that do not load on the JVM). Written from the app's calls only.
// Makes the symbol-layer properties the app sets.
package com.mapbox.mapboxsdk.style.layers;

import com.mapbox.mapboxsdk.style.expressions.Expression;

public class PropertyFactory {

    private PropertyFactory() {
    }

    /** The image to show: a name added with MapboxMap.addImage, or "{property}" to read it from the feature. */
    public static PropertyValue<String> iconImage(String value) {
        return new PropertyValue<>("icon-image", value);
    }

    public static PropertyValue<Boolean> iconAllowOverlap(Boolean value) {
        return new PropertyValue<>("icon-allow-overlap", value);
    }

    public static PropertyValue<Expression> iconAnchor(Expression expression) {
        return new PropertyValue<>("icon-anchor", expression);
    }

    public static PropertyValue<Expression> iconRotate(Expression expression) {
        return new PropertyValue<>("icon-rotate", expression);
    }

    public static PropertyValue<String> iconRotationAlignment(String value) {
        return new PropertyValue<>("icon-rotation-alignment", value);
    }
}
