/*
 * Holds a type, a source, a count and a url, which Gson fills from JSON through the annotated keys
 * and which plain accessors expose.
 */
package com.ralvadex.dm.lib.features.shop.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StockStatistics implements Serializable {
	/**
	 * If the JSON carries a string that matches no annotated constant, Gson leaves the enum field
	 * null instead of failing.
	 */
	@SerializedName("type")
	private StockType type;
	@SerializedName("source")
	private StockSource source;
	/**
	 * count is a primitive, so a missing key reads as 0 and cannot be told apart from a real zero.
	 */
	@SerializedName("count")
	private int count;
	@SerializedName("url")
	private String url;

	public int getCount() {
		return count;
	}

	public StockSource getSource() {
		return source;
	}

	public StockType getType() {
		return type;
	}

	public String getUrl() {
		return url;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setSource(StockSource source) {
		this.source = source;
	}

	public void setType(StockType type) {
		this.type = type;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
