// Plain stand-in for the Mapbox map renderer (Mapbox is served, but its map draws through native
// libraries that do not load on the JVM). Written from the app's calls only.
// Picks the label language of the map: "name_<language>" for a language the map data has,
// else the default "name". It records the choice on the MapboxMap (nothing is drawn).
package com.mapbox.mapboxsdk.plugins.localization;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class LocalizationPlugin {

    /** Languages the map's label data holds. */
    private static final List<String> SUPPORTED = Arrays.asList(
            "ar", "de", "en", "es", "fr", "it", "ja", "ko", "pt", "ru", "zh");

    private final MapboxMap mapboxMap;

    public LocalizationPlugin(MapView mapView, MapboxMap mapboxMap) {
        this.mapboxMap = mapboxMap;
    }

    /** Uses the device language; English and unsupported languages keep the default labels. */
    public void matchMapLanguageWithDeviceDefault() {
        String language = Locale.getDefault().getLanguage();
        if (SUPPORTED.contains(language) && !"en".equals(language)) {
            setMapLanguage("name_" + language);
        } else {
            setMapLanguage("name");
        }
    }

    /** Sets the label property, e.g. "name_ru". */
    public void setMapLanguage(String language) {
        // Only hands the property name to MapboxMap, unlike Mapbox's plugin, which rewrites the
        // text field of the style's symbol layers.
        mapboxMap.setLanguageProperty(language);
    }
}
