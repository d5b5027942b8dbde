/*
 * Builds the Retrofit geocoding service: an OkHttp client with 30 second read and write timeouts,
 * a 10 MB disk cache under the app cache directory and an interceptor adding a JSON content type
 * header, combined with lenient Gson parsing and RxJava 2 call adapters.
 */
package com.ralvadex.mapbox.geocoding;

import android.content.Context;

import com.ralvadex.mapbox.geocoding.service.RetrofitGeocoding;
import com.google.gson.GsonBuilder;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.io.File;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

class RetrofitGeocodingFactory {

    /**
     * In milliseconds to match the TimeUnit used below: 30 * 1000 = 30000 ms.
     */
    private static final long DEFAULT_TIMEOUT = 30 * 1000;

    static RetrofitGeocoding createService(Context context) {
        final File baseDir = context.getCacheDir();
        final File cacheDir = new File(baseDir, "geocoding");
        // 10 * 1024 * 1024 = 10485760 bytes, the most the response cache may keep on disk.
        final long cacheSize = 10 * 1024 * 1024;
        final Cache cache = new Cache(cacheDir, cacheSize);

        final OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                .addInterceptor(chain -> {
                    // Each outgoing request is copied with the header added; addHeader appends
                    // instead of replacing an existing Content-Type.
                    Request.Builder requestBuilder = chain.request().newBuilder();
                    requestBuilder.addHeader("Content-Type", "application/json; charset=utf-8");
                    return chain.proceed(requestBuilder.build());
                })
                .cache(cache);

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // The map service's address is a setting of this machine (config.xml mapbox_api_url)
        retrofitBuilder.baseUrl(context.getString(context.getResources()
                .getIdentifier("mapbox_api_url", "string", context.getPackageName())));
        retrofitBuilder.client(builder.build());
        final GsonBuilder gson = new GsonBuilder();
        // Lenient mode lets Gson accept JSON that is not strictly well-formed, such as unquoted
        // names.
        gson.setLenient();
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson.create()));
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());

        final Retrofit retrofit = retrofitBuilder.build();
        return retrofit.create(RetrofitGeocoding.class);
    }

}
