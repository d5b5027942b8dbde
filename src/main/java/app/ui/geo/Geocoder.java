package app.ui.geo;

import com.ralvadex.dm.lib.commons.model.LatLng;

import io.reactivex.Single;

/**
 * Both lookups return a Single of String for the given coordinates.
 */
public interface Geocoder {
    Single<String> address(LatLng latLng);

    Single<String> country(LatLng latLng);
}
