package com.ralvadex.dm.lib.commons.map.listener;

/**
 * Marks a party that follows the camera coming to rest (cluster and marker managers).
 */
public interface OnCameraIdleListener {
}
