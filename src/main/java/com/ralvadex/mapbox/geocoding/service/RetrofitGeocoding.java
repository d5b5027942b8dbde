/*
 * Declares one GET call. Retrofit fills the dataset and query path segments, appends the other
 * arguments as query parameters, and the Observable emits the parsed GeocodingResponse. The
 * String[] types argument becomes one types parameter per element. Boolean and Integer are boxed
 * so that they, too, can be passed as null.
 */
package com.ralvadex.mapbox.geocoding.service;

import com.ralvadex.mapbox.geocoding.service.models.GeocodingResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit service for the Mapbox geocoding endpoint; a null query value leaves that parameter out
 * of the request.
 */
public interface RetrofitGeocoding {

    @GET("/geocoding/v5/{dataset}/{query}.json")
    Observable<GeocodingResponse> geocode(@Path("dataset") String dataset,
                                          @Path("query") String query,
                                          @Query("access_token") String accessToken,
                                          @Query("proximity") String proximity,
                                          @Query("country") String country,
                                          @Query("bbox") String bbox,
                                          @Query("types") String[] types,
                                          @Query("autocomplete") Boolean autocomplete,
                                          @Query("limit") Integer limit,
                                          @Query("language") String language);
}
