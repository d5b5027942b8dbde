/*
 * Subtype of FeedItemActionListener that adds no methods of its own.
 */
package com.ralvadex.dm.lib.features.telematics.ui;

public interface ExtendedFeedItemListener extends FeedItemActionListener {
}
