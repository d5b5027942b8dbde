/*
 * Declares no members of its own; it only extends NewsItemMarker.
 */
package com.ralvadex.dm.lib.features.news.ui;

public interface NewsItemCallback extends NewsItemMarker {
}
