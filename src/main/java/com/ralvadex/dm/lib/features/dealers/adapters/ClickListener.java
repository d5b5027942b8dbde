/*
 * Generic callback; an implementation reacts to one tapped item of type T.
 */
package com.ralvadex.dm.lib.features.dealers.adapters;

/**
 * Receives the item of a tapped list row or button.
 */
public interface ClickListener<T> {
    void onClick(T item);
}
