/*
 * EditText for typing a VIN. Each constructor installs the same filters and input type. The view
 * shows the soft keyboard whenever it becomes visible and hides the keyboard when it stops being
 * visible.
 */
package com.ralvadex.dm.lib.features.cars.ui;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import app.text.util.ViewUtils;

public class VinInputView extends androidx.appcompat.widget.AppCompatEditText {

    private void setupInput() {
        // The filters run in order, so AllCaps upper-cases letters and the length filter trims to
        // 17 characters before the character check. Typing "abc" therefore reaches the check as
        // "ABC" and is accepted.
        setFilters(new InputFilter[]{
                new InputFilter.AllCaps(),
                new InputFilter.LengthFilter(17),
                (source, start, end, dest, dstart, dend) -> {
                    // VIN characters: digits and capital letters except I, O and Q
                    final char[] sourceCharacters = source.toString().toCharArray();
                    for (char sourceCharacter : sourceCharacters) {
                        if (!"0123456789ABCDEFGHJKLMNPRSTUVWXYZ".contains(sourceCharacter + "")) {
                            // One bad character rejects the whole inserted chunk, so pasting
                            // "AB-12" inserts nothing rather than "AB12".
                            return "";
                        }
                    }
                    return null; // keep the original
                },
        });
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
    }

    @Override
    public void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);

        if (isVisible) {
            ViewUtils.showKeyboard(this);
        } else {
            ViewUtils.hideKeyboard(this);
        }
    }

    public VinInputView(Context context) {
        super(context);
        setupInput();
    }

    public VinInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupInput();
    }

    public VinInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupInput();
    }
}
