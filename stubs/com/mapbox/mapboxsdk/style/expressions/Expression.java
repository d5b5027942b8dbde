// Plain stand-in for the Mapbox map renderer (Mapbox is served, but its map draws through native
// libraries that do not load on the JVM). Written from the app's calls only.
// A style expression; the app uses "get", which reads a feature property.
package com.mapbox.mapboxsdk.style.expressions;

import com.mapbox.geojson.Feature;

import java.util.Arrays;

public class Expression {

    private final String operator;
    private final Object[] arguments;

    public Expression(String operator, Object... arguments) {
        this.operator = operator;
        this.arguments = arguments;
    }

    /** Reads the feature's property with this key. */
    public static Expression get(String key) {
        return new Expression("get", key);
    }

    /** This expression's value for the feature (only "get" is known; others give null). */
    public Object evaluate(Feature feature) {
        if ("get".equals(operator) && feature != null && feature.properties() != null) {
            String key = String.valueOf(arguments[0]);
            return feature.hasProperty(key) ? feature.getProperty(key) : null;
        }
        return null;
    }

    @Override
    public String toString() {
        return "[\"" + operator + "\", " + Arrays.toString(arguments) + "]";
    }
}
