/*
 * Holds one reverse geocoding setup and sends it through the Retrofit service: the nested Builder
 * collects dataset, token, proximity, types and language, build copies them into a client that
 * creates its service at once, and geocode formats the point and passes the settings on. Dataset
 * defaults to mapbox.places; proximity and types stay null unless set.
 */
package com.ralvadex.mapbox.geocoding;

import android.annotation.SuppressLint;
import android.content.Context;

import com.ralvadex.dm.lib.commons.model.LatLng;
import com.ralvadex.mapbox.geocoding.service.RetrofitGeocoding;
import com.ralvadex.mapbox.geocoding.service.models.GeocodingResponse;

import io.reactivex.Observable;

import java.util.Locale;

public class MapboxGeocodingClient {

    private RetrofitGeocoding service;

    private String dataset;
    private String accessToken;
    private String proximity;
    private String types[];
    private String language;

    MapboxGeocodingClient(Context context, String dataset, String accessToken, String proximity, String types[], String language) {
        this.dataset = dataset;
        this.accessToken = accessToken;
        this.proximity = proximity;
        this.types = types;
        this.language = language;
        // Each client gets its own OkHttp client and Retrofit service from the factory.
        this.service = RetrofitGeocodingFactory.createService(context);
    }

    Observable<GeocodingResponse> geocode(LatLng latLng) {
        // Longitude comes before latitude, and Locale.US keeps a dot as the decimal mark; %f gives
        // six decimals, so lat 48.1, lon 11.5 becomes "11.500000,48.100000".
        String coordinates = String.format(Locale.US, "%f,%f", latLng.longitude, latLng.latitude);
        // Arguments are positional and must follow the RetrofitGeocoding method's parameter order,
        // including the four null slots.
        return service.geocode(dataset, coordinates, accessToken, proximity, null, null, types, null, null, language);
    }

    @SuppressLint("DefaultLocale")
    public static class Builder {
        private Context context;
        private String dataset;
        private String accessToken;
        private String proximity = null;
        private String types[] = null;
        private String language;

        public Builder(Context context) {
            this.context = context;
            this.dataset = "mapbox.places";
        }

        public Builder accessToken(String accessToken) {
            this.accessToken = accessToken;
            return this;
        }

        public MapboxGeocodingClient build() {
            return new MapboxGeocodingClient(context, dataset, accessToken, proximity, types, language);
        }

        public Builder geocodingTypes(String... types) {
            // Keeps the varargs array itself, so an array passed in and changed later changes this
            // builder's types too.
            this.types = types;
            return this;
        }

        public Builder setDataset(String dataset) {
            this.dataset = dataset;
            return this;
        }

        public Builder setLanguage(String language) {
            this.language = language;
            return this;
        }

        public Builder setProximity(double longitude, double latitude) {
            // Same longitude,latitude order and six-decimal US format as geocode uses for the
            // query point.
            this.proximity = String.format(Locale.US, "%f,%f", longitude, latitude);
            return this;
        }
    }
}
