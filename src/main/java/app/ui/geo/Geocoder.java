package app.ui.geo;

import com.ralvadex.dm.lib.commons.model.LatLng;

import e.a.t;

/**
 * Both lookups return a t of String for the given coordinates.
 */
public interface Geocoder {
    t<String> address(LatLng latLng);

    t<String> country(LatLng latLng);
}
