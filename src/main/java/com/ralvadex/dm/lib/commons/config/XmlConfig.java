/*
 * Declares getters for an API URL, an API key and a Mapbox access token.
 */
package com.ralvadex.dm.lib.commons.config;

public interface XmlConfig {

	String getApiUrl();
	String getApiKey();
    String getMapboxAccessToken();
}
