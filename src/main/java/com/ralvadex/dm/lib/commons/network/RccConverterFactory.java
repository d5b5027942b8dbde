/*
 * Follows the same ordering rule as the general converter factory, with one extra case: a String
 * result type gets the raw body text instead of JSON parsing.
 */
package com.ralvadex.dm.lib.commons.network;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Placed before the JSON converter for the remote-control calls: String results are the body
 * text as sent, an empty body becomes null, anything else goes to the next converter.
 */
public class RccConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type == String.class) {
            // String is checked first so the next converter is never asked for it;
            // ResponseBody.string() reads the whole body, and an empty body gives an empty string,
            // not null.
            return ResponseBody::string;
        }
        final Converter<ResponseBody, ?> next = retrofit.nextResponseBodyConverter(this, type, annotations);
        return body -> body.contentLength() == 0 ? null : next.convert(body);
    }
}
