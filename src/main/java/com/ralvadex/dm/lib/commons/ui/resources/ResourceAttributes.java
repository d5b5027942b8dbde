/*
 * Resolves the AttributeSet against the given attribute array once, then serves resource ids by
 * index; recycle must come after the last read, since the TypedArray is unusable after it.
 */
package com.ralvadex.dm.lib.commons.ui.resources;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.ralvadex.dm.lib.commons.ui.support.resources.contracts.StyleAttributeProvider;

public class ResourceAttributes implements StyleAttributeProvider {
    private final TypedArray typedArray;
    
    public ResourceAttributes(final Context context, final AttributeSet set, final int[] array) {
        this.typedArray = context.obtainStyledAttributes(set, array);
    }
    
    @Override
    public int getResourceId(final int n) {
        // n indexes the constructor's array; 0 means missing or not a resource, and 0 is never a
        // valid id.
        return this.typedArray.getResourceId(n, 0);
    }
    
    @Override
    public void recycle() {
        this.typedArray.recycle();
    }
}
