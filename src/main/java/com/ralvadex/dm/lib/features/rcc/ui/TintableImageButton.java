/*
 * An image button that tints its image with a ColorStateList from the lib_tint attribute. It
 * resolves the colour for the current drawable state and sets it as a colour filter.
 * drawableStateChanged applies the tint again when the state changes, for example on press, and
 * setColorFilter(ColorStateList) lets code replace the list.
 */
package com.ralvadex.dm.lib.features.rcc.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

import app.resources.StyleRes;

public class TintableImageButton extends AppCompatImageButton {
    private ColorStateList tintList;

    public TintableImageButton(Context context) {
        super(context);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = context
                .obtainStyledAttributes(attrs, StyleRes.TintableImageButton, defStyleAttr, 0);

        // Without the attribute this is null and no tint is applied.
        tintList = ta.getColorStateList(StyleRes.TintableImageButton_lib_tint);

        ta.recycle();

        if (tintList != null) {
            applyTint();
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Only a stateful list can yield a different colour for the new state, so other lists are
        // not applied again.
        if (this.tintList != null && this.tintList.isStateful()) {
            applyTint();
        }
    }

    public void setColorFilter(ColorStateList colors) {
        tintList = colors;

        // Storing the list means later state changes keep tinting with it. The call delegates to
        // the int overload with the colour for the current state.
        super.setColorFilter(tintList.getColorForState(getDrawableState(), 0));
    }

    public TintableImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs, 0);
    }

    public TintableImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr);
    }

    private void applyTint() {
        // 0 is the fallback colour when the list has no entry matching the current state.
        setColorFilter(tintList.getColorForState(getDrawableState(), 0));
    }
}
