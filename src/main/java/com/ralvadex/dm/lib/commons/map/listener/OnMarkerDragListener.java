package com.ralvadex.dm.lib.commons.map.listener;

/**
 * Marks a party for marker drags; the maps here do not drag markers, so no event is sent.
 */
public interface OnMarkerDragListener {
}
