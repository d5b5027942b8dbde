/*
 * Retrofit factory that supplies a ZonedDateTimeConverter built with false when a ZonedDateTime
 * parameter must be turned into a string. It differs from the lenient factory only in that
 * constructor argument.
 */
package com.ralvadex.dm.lib.commons.network;

import com.ralvadex.dm.lib.commons.network.converters.ZonedDateTimeConverter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import org.threeten.bp.ZonedDateTime;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class ZonedDateTimeStrictConverterFactory extends Converter.Factory {

    @Override
    public Converter<?, String> stringConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Any other type gets null, so Retrofit moves on to the next registered factory.
        if (type == ZonedDateTime.class) {
            return new ZonedDateTimeConverter(false);
        } else {
            return null;
        }
    }

}
