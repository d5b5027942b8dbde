/*
 * Lists the causes a camera move can be reported with.
 */
package com.ralvadex.dm.lib.commons.map;

public enum CameraMoveReason {
    REASON_API_ANIMATION,
    REASON_DEVELOPER_ANIMATION,
    REASON_GESTURE
}
