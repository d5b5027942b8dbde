package com.ralvadex.dm.lib.commons.network;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks Retrofit methods whose endpoint paths are recorded by {@link EndpointRegistry}.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OfflineCacheable {

}
