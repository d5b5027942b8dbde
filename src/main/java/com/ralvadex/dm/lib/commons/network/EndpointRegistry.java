package com.ralvadex.dm.lib.commons.network;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

/**
 * Records the paths of all {@link OfflineCacheable} Retrofit methods in an API interface.
 * <p>
 * Path placeholders and 36-character ids are replaced with "/id", so that
 * request URLs can be matched against the recorded paths.</p>
 */
public class EndpointRegistry {

    private Set<String> paths = new HashSet<>();

    private final String baseUrl;

    public EndpointRegistry(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Turns Retrofit path placeholders into "/id", e.g. "users/{userId}/cars" becomes
     * "users/id/cars".
     */
    private String replacePlaceholders(String path) {
        return path.replaceAll("/\\{\\w+\\}", "/id");
    }

    private String normalizeEndpoint(String endpoint) {
        // Drops the base URL and query so only the path is compared.
        String normalized = endpoint.replace(baseUrl, "");

        int index = normalized.indexOf('?');
        if (index > -1) {
            normalized = normalized.substring(0, index);
        }

        // Any 36-character segment of word characters and hyphens, such as a UUID, becomes "/id",
        // matching the placeholders recorded at registration.
        return normalized.replaceAll("/[\\w\\-]{36}", "/id");
    }

    public void register(Class clazz) {
        for (Method method : clazz.getMethods()) {
            // A cacheable method with no path annotation is recorded under the empty path.
            String path = "";
            boolean cacheable = false;

            for (Annotation annotation : method.getAnnotations()) {
                if (annotation instanceof OfflineCacheable) {
                    cacheable = true;
                } else if (annotation instanceof retrofit2.http.GET) {
                    path = ((retrofit2.http.GET) annotation).value();
                }
            }

            if (cacheable) {
                paths.add(normalizeEndpoint(replacePlaceholders(path)));
            }
        }
    }

    public boolean isRegistered(String url) {
        return paths.contains(normalizeEndpoint(url));
    }
}
