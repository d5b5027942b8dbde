/*
 * OkHttp interceptor that copies each outgoing request into a builder, lets the subclass hook add
 * headers, then sends the rebuilt request down the chain.
 */
package com.ralvadex.dm.lib.commons.network.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the app's key header to every request. Subclasses add their own headers to the request
 * builder in intercept(chain, builder) and call super to send it.
 */
public class BaseRequestInterceptor implements Interceptor {

    /** Header that carries the app's key (the encoded api_key setting). */
    public static final String API_KEY_HEADER = "Api-Key";

    private final String apiKey;

    public BaseRequestInterceptor(String apiKey) {
        this.apiKey = apiKey;
    }

    /**
     * Final, so subclasses cannot skip the builder step; they override the two-argument form
     * instead.
     */
    @Override
    public final Response intercept(Chain chain) throws IOException {
        return intercept(chain, chain.request().newBuilder());
    }

    protected Response intercept(Interceptor.Chain chain, Request.Builder requestBuilder) throws IOException {
        // A null key sends the request without the header instead of failing; header() replaces
        // any Api-Key value already on the request.
        if (apiKey != null) {
            requestBuilder.header(API_KEY_HEADER, apiKey);
        }
        // Only this line sends the request, so a subclass that overrides this method must end by
        // calling super.
        return chain.proceed(requestBuilder.build());
    }
}
