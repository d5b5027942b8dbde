/*
 * Retrofit converter factory that wraps whichever converter comes after it in the chain, so it
 * must be registered before the JSON converter to take effect.
 */
package com.ralvadex.dm.lib.commons.network;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Placed before the JSON converter: an empty response body (a call that answers only with its
 * status) becomes null instead of a parse error; any other body goes to the next converter.
 */
public class ApiConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        final Converter<ResponseBody, ?> next = retrofit.nextResponseBodyConverter(this, type, annotations);
        // contentLength is the length the response declares; zero short-circuits to null so the
        // next converter never sees an empty body, while an unknown length (-1) still goes on to
        // it.
        return body -> body.contentLength() == 0 ? null : next.convert(body);
    }
}
