/*
 * Text input field whose getHint changes only on devices whose manufacturer name contains MEIZU
 * and whose API level is below 28. There it returns the hint stored in TextView's own private
 * field, read by reflection, instead of the value from the material override. Any reflection
 * failure falls back to the normal hint. Every other device takes the normal path.
 */
package com.prisator.commons.ui;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import java.lang.reflect.Field;
import java.util.Locale;

public class FixedTextInputEditText extends TextInputEditText {
    public FixedTextInputEditText(Context context) {
        super(context);
    }

    public FixedTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedTextInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /* Reads TextView's private hint field directly, bypassing TextInputEditText's hint handling */
    private CharSequence getSuperHintHack() throws IllegalAccessException, NoSuchFieldException {
        // getDeclaredField looks only at fields TextView itself declares; if that class has no
        // such field, NoSuchFieldException reaches getHint's catch.
        Field hintField = TextView.class.getDeclaredField("mHint");
        hintField.setAccessible(true);

        return (CharSequence) hintField.get(this);
    }

    @Override
    public CharSequence getHint() {
        // Locale.ROOT keeps the upper-casing independent of the device language, so a Turkish
        // locale cannot turn the i in the name into a dotted capital and miss the match.
        if (Build.MANUFACTURER.toUpperCase(Locale.ROOT).contains("MEIZU")) {
            if (Build.VERSION.SDK_INT < 28) {
                try {
                    return getSuperHintHack();
                } catch (Exception e) {
                    return super.getHint();
                }
            }
        }

        return super.getHint();
    }
}
