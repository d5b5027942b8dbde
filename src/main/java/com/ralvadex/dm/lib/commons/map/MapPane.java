/*
 * Distinguishes a main map pane from a secondary one.
 */
package com.ralvadex.dm.lib.commons.map;

public enum MapPane {
    MAIN,
    SECONDARY
}
