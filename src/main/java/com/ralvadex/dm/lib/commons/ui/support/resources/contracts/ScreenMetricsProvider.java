/*
 * Contract that supplies the screen height as an int.
 */
package com.ralvadex.dm.lib.commons.ui.support.resources.contracts;

/**
 * Sizes of the device's screen.
 */
public interface ScreenMetricsProvider {

    int getScreenHeight();
}
