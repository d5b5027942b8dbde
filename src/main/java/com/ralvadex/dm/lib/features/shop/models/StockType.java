/*
 * Enumerates stock types. Gson reads and writes each one as the capitalised string on its
 * annotation.
 */
package com.ralvadex.dm.lib.features.shop.models;

import com.google.gson.annotations.SerializedName;

public enum StockType {
	@SerializedName("New") NEW,
	@SerializedName("Used") USED,
	@SerializedName("Accessory") ACCESSORY
}
