/*
 * Groups the listener interfaces of list rows; the one generic callback receives the item of a
 * tapped row.
 */
package com.ralvadex.dm.lib.commons.ui;

/**
 * Callbacks of list rows.
 */
public interface ListCallbacks {

    /** Told when a row's item is tapped. */
    interface OnItemClickListener<T> {
        void onItemClick(T item);
    }
}
