/*
 * An edit text for phone numbers that keeps a country prefix at its start. setFixedText inserts
 * the prefix in a secondary color, moves the cursor after it, passes its length to setFixSize, and
 * swaps in a new watcher built with that prefix. The watcher extends PhoneFormattingTextWatcher:
 * it puts the prefix back when the text gets shorter than the prefix, and otherwise reformats the
 * number and reapplies the prefix color. Each callback is then passed on to an optional external
 * watcher. Until setFixedText is called, the constructors' watcher works with an empty prefix and
 * color 0.
 */
package com.ralvadex.dm.lib.features.auth.ui.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import com.ralvadex.dm.lib.commons.ui.text.PhoneFormattingTextWatcher;
import app.resources.ColorResources;

public class PhoneNumberWithFixedCountryEditText extends FixedSizeEditText {

    /**
     * Empty until setFixedText runs; the watcher attached by the constructors captures this empty
     * value.
     */
    private String fixedText = "";
    private int fixedTextColor;

    private TextWatcher watcher;

    private TextWatcher externalWatcher;

    public void setFixedText(String text){
        fixedText = text;
        fixedTextColor = getResources().getColor(ColorResources.txt_secondary);

        // The old watcher is removed first so that the setText calls below are not handled with
        // the old prefix.
        removeTextChangedListener(watcher);
        setText("");
        SpannableString spannableString = new SpannableString(fixedText);
        // EXCLUSIVE_EXCLUSIVE keeps text typed at either end of the prefix from taking the prefix
        // color.
        spannableString.setSpan(new ForegroundColorSpan(fixedTextColor), 0, fixedText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannableString);
        setSelection(fixedText.length());
        setFixSize(fixedText.length());

        // The new watcher captures the current prefix and color; the one it replaces held the
        // previous values.
        watcher = createWatcher();
        addTextChangedListener(watcher);
    }

    public PhoneNumberWithFixedCountryEditText(Context context) {
        super(context);
        attachWatcher();
    }

    public PhoneNumberWithFixedCountryEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        attachWatcher();
    }

    public PhoneNumberWithFixedCountryEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        attachWatcher();
    }

    public void setExternalWatcher(TextWatcher watcher) {
        // Can be set at any time, because the inner watcher reads this field on each callback.
        this.externalWatcher = watcher;
    }

    private void attachWatcher(){
        watcher = createWatcher();
        addTextChangedListener(watcher);
    }

    private TextWatcher createWatcher(){
        // In each callback the base behaviour runs first, so the external watcher sees text that
        // has already been adjusted.
        return new FixedTextWatcher(fixedText, fixedTextColor){

            @Override
            public synchronized void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if(externalWatcher != null) {
                    externalWatcher.afterTextChanged(s);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
                if(externalWatcher != null) {
                    externalWatcher.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if(externalWatcher != null) {
                    externalWatcher.onTextChanged(s, start, before, count);
                }
            }
        };
    }

    class FixedTextWatcher extends PhoneFormattingTextWatcher {

        /**
         * A single span object is built here and reused for every restore and every reformat.
         */
        FixedTextWatcher(String fixedText, int color){
            this.fixedText = fixedText;
            this.fixedSpan = new ForegroundColorSpan(color);
        }

        private String fixedText;
        private ForegroundColorSpan fixedSpan;

        @Override
        public synchronized void afterTextChanged(Editable s) {

            // Restore the fixed prefix when the user deletes into it
            if(s.length() <= fixedText.length() - 1){
                // With a four-character prefix, any text of three characters or fewer ends up here
                // and is replaced by the whole prefix. selfChange makes the afterTextChanged call
                // fired by this replace return without reformatting.
                selfChange = true;
                s.replace(0, s.length(), fixedText, 0, fixedText.length());
                s.setSpan(fixedSpan, 0, fixedText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                selfChange = false;
                stopFormatting = false;
                return;
            }

            if(stopFormatting) {
                // While formatting is stopped, it resumes only once the text length equals the
                // prefix length again, for example after deleting back to the bare prefix.
                stopFormatting = s.length() != fixedText.length();
                return;
            }


            if(selfChange) return;

            // reformat gets the cursor end position; a null result leaves the text as typed.
            String formatted = reformat(s, Selection.getSelectionEnd(s));
            if (formatted != null)
            {
                // The position is read before the replace so the cursor can be put back
                // afterwards.
                int selection = formatter.getRememberedPosition();

                selfChange = true;
                s.replace(0, s.length(), formatted, 0, formatted.length());
                // The prefix color is set again after the whole text is swapped, so the prefix
                // keeps its color.
                s.setSpan(fixedSpan, 0, fixedText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The cursor is restored only when the editable now holds exactly the formatted
                // string.
                if(formatted.equals(s.toString())) {
                    Selection.setSelection(s, selection);
                }
                selfChange = false;
            }
        }
    }
}
