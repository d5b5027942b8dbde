/*
 * Retrofit factory that supplies a ZonedDateTimeConverter built with true when a ZonedDateTime
 * parameter must be turned into a string. Returning null for any other type lets Retrofit try the
 * next registered factory.
 */
package com.ralvadex.dm.lib.commons.network;

import com.ralvadex.dm.lib.commons.network.converters.ZonedDateTimeConverter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import org.threeten.bp.ZonedDateTime;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class ZonedDateTimeLenientConverterFactory extends Converter.Factory {

    @Override
    public Converter<?, String> stringConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type == ZonedDateTime.class) {
            return new ZonedDateTimeConverter(true);
        } else {
            return null;
        }
    }

}
