/*
 * Implements the app Geocoder with the Mapbox geocoding client: each call builds a fresh client
 * with the stored access token, runs a reverse lookup of the coordinates on the io scheduler and
 * maps the first returned feature to a string. address asks for places, localities, addresses and
 * points of interest in the device language and yields the place name; country asks for countries
 * in English and yields the short code. When no feature comes back, both give "Unknown" rather
 * than failing.
 */
package com.ralvadex.mapbox.geocoding;

import android.content.Context;

import app.ui.geo.Geocoder;

import com.ralvadex.dm.lib.commons.model.LatLng;
import com.ralvadex.mapbox.geocoding.service.models.CarmenFeature;
import com.ralvadex.mapbox.geocoding.service.models.Properties;

import io.reactivex.Single;

import java.util.List;
import java.util.Locale;

public class MapboxGeocoding implements Geocoder {
    private Context context;
    private MapboxGeocodingOptions options;

    MapboxGeocoding(Context context, MapboxGeocodingOptions options) {
        this.context = context;
        this.options = options;
    }

    @Override
    public Single<String> address(LatLng latLng) {
        // A new client, and through its constructor a new Retrofit service, is made on every call.
        MapboxGeocodingClient client = new MapboxGeocodingClient.Builder(context)
                .accessToken(options.getAccessToken())
                .geocodingTypes("place",
                        "locality",
                        "address",
                        "poi")
                .setLanguage(Locale.getDefault().getLanguage()).build();

        return client.geocode(latLng)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .singleOrError()
                .flatMap(response -> {
                    List<CarmenFeature> features = response.getFeatures();
                    // Only the first feature is used; an empty list maps to "Unknown".
                    if (features.size() > 0) {
                        CarmenFeature feature = features.get(0);
                        return Single.just(feature.getPlaceName());
                    }
                    return Single.just("Unknown");
                });
    }

    @Override
    public Single<String> country(LatLng latLng) {
        MapboxGeocodingClient client = new MapboxGeocodingClient.Builder(context)
                .accessToken(options.getAccessToken())
                .geocodingTypes("country")
                .setLanguage(Locale.ENGLISH.getLanguage()).build();

        return client.geocode(latLng)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .singleOrError()
                .flatMap(response -> {
                    List<CarmenFeature> features = response.getFeatures();
                    if (features.size() > 0) {
                        CarmenFeature feature = features.get(0);
                        Properties props = feature.getProperties();
                        // A first feature without properties also yields "Unknown".
                        if(props != null) {
                            String countryCode = props.getShortCode();
                            return Single.just(countryCode);
                        }
                        return Single.just("Unknown");
                    }
                    return Single.just("Unknown");
                });
    }
}
