/*
 * Supplies the API key, API URL and Mapbox access token as plain string resources, looked up
 * through the given Android Context on every call with no caching.
 */
package com.ralvadex.dm.lib.commons.config;

import android.content.Context;

import app.resources.ResourceIds;

public class ContextXmlConfig implements XmlConfig {
    private final Context context;

    public ContextXmlConfig(Context context) {
        this.context = context;
    }

    @Override
    public String getApiKey() {
        return context.getString(ResourceIds.api_key);
    }

    @Override
    public String getApiUrl() {
        return context.getString(ResourceIds.api_url);
    }

    @Override
    public String getMapboxAccessToken() {
        return context.getString(ResourceIds.mapbox_access_token);
    }
}
