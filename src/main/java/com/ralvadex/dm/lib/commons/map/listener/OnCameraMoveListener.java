/*
 * Lets a party follow a camera move from its start, through each step, to rest.
 */
package com.ralvadex.dm.lib.commons.map.listener;

import com.ralvadex.dm.lib.commons.map.CameraMoveReason;

/**
 * Camera events of a map: a move starts (with what started it), goes on, and comes to rest.
 */
public interface OnCameraMoveListener {

    void onCameraMoveStarted(CameraMoveReason reason);

    void onCameraMove();

    void onCameraIdle();
}
