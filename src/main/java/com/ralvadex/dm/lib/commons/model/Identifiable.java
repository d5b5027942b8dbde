/*
 * Contract for objects that expose a string id through getId.
 */
package com.ralvadex.dm.lib.commons.model;

public interface Identifiable {
    String getId();
}
