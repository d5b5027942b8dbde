/*
 * Thin subclass of DividerItemDecoration whose one-argument constructor sets the orientation to
 * VERTICAL, for lists that scroll vertically.
 */
package com.ralvadex.dm.lib.commons.ui;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * The standard list divider between rows; vertical lists unless another orientation is given.
 */
public class DividerDecoration extends DividerItemDecoration {

    public DividerDecoration(Context context) {
        this(context, VERTICAL);
    }

    public DividerDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
