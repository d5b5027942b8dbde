/*
 * Enumerates stock source values. Gson maps each constant to the mixed-case JSON string on its
 * annotation.
 */
package com.ralvadex.dm.lib.features.shop.models;

import com.google.gson.annotations.SerializedName;

public enum StockSource {
	@SerializedName("Unavailable") UNAVAILABLE,
	@SerializedName("Native") NATIVE,
	@SerializedName("WebView") WEB_VIEW
}
