/*
 * Each constant holds its own lowercase string, so renaming a constant leaves strValue, and the
 * path built from it, unchanged.
 */
package com.ralvadex.dm.lib.features.news.model;

/**
 * User actions on a special offer that are reported to the server; strValue is the path segment
 * of the activity request.
 */
public enum SpecialEventType {
    VIEW("view"),
    CALL("call"),
    CALLBACK("callback"),
    REQUEST("request"),
    SHARE("share");

    public final String strValue;

    SpecialEventType(String strValue) {
        this.strValue = strValue;
    }
}
