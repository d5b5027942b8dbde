package com.ralvadex.dm.lib.features.news.ui;

/**
 * Marker interface
 */

public interface NewsItemMarker {
}
