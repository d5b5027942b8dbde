/*
 * Edit text that keeps the cursor and selection out of a fixed run of leading characters, whose
 * length is set through setFixSize; onSelectionChanged moves either end that falls before that
 * length.
 */
package com.ralvadex.dm.lib.features.auth.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class FixedSizeEditText extends AppCompatEditText {
    /**
     * Count of leading characters the selection may not enter; 0 turns the clamp off.
     */
    private int fixSize = 0;

    public FixedSizeEditText(Context context) {
        super(context);
    }

    public FixedSizeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedSizeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);

        boolean changed = false;

        if (selStart < this.fixSize) {
            changed = true;
            selStart = this.fixSize;
        }

        if (selEnd < this.fixSize) {
            changed = true;
            selEnd = this.fixSize;
        }

        // With fixSize 3 and a tap at offset 1, both ends become 3. The length() check skips the
        // move while the text is shorter than fixSize. The setSelection call fires this method
        // again, but with values no longer below fixSize, so it does not recurse further.
        if (changed && this.fixSize > 0) {
            if (selEnd <= this.length()) {
                this.setSelection(selStart, selEnd);
            }
        }
    }

    public void setFixSize(int fixSize) {
        this.fixSize = fixSize;
    }
}
