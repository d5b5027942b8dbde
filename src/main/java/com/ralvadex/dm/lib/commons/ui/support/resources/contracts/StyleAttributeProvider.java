/*
 * Contract for reading the resource ids of styled attributes by index; callers do all their reads
 * before calling recycle.
 */
package com.ralvadex.dm.lib.commons.ui.support.resources.contracts;

/**
 * Reads the attributes of a styled view; recycle when done.
 */
public interface StyleAttributeProvider {

    /** The resource of the attribute at the index, 0 when it has none. */
    int getResourceId(int index);

    void recycle();
}
