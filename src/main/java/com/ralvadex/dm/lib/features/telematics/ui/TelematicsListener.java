/*
 * Empty marker interface that the feed item listener interfaces extend as a common type.
 */
package com.ralvadex.dm.lib.features.telematics.ui;

public interface TelematicsListener {
}
