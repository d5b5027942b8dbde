/*
 * Plain enum with one helper: error logs the throwable through Timber at warning level and then
 * returns ERROR, so it fits as the error mapping of a load stream.
 */
package com.ralvadex.dm.lib.commons.ui;

/**
 * What a screen part shows: DataContainer shows the children tagged with the current state
 * (CONTENT for untagged content).
 */
public enum DataState {
    /** Nothing requested yet. */
    INITIAL,
    /** Nothing to show and nothing shown. */
    BLANK,
    LOADING,
    /** Loaded, showing the content. */
    CONTENT,
    /** Loaded, nothing in it. */
    EMPTY,
    ERROR,
    /** Loaded successfully (screens that show a result instead of content). */
    SUCCESS,
    /** Loaded (screens that tell loaded from content). */
    LOADED,
    /** The feature is not available for this user or car. */
    UNAVAILABLE;

    /** The state after a failed load. */
    public static DataState error(Throwable error) {
        timber.log.Timber.w(error);
        return ERROR;
    }
}
