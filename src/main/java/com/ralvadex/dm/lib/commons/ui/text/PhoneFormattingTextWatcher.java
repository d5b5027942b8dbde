/*
 * TextWatcher that rewrites an editable phone number after each edit. beforeTextChanged and
 * onTextChanged only look for separators the user removes or types, and switch formatting off when
 * they find one. afterTextChanged either turns formatting back on once the field is empty, or
 * feeds every dialable character to the AsYouTypeFormatter again. It then replaces the whole text
 * with the result and puts the caret where the formatter remembered it. selfChange brackets that
 * replacement, because replacing the text calls this watcher's callbacks again.
 */
package com.ralvadex.dm.lib.commons.ui.text;

import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

import com.google.i18n.phonenumbers.AsYouTypeFormatter;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.Locale;

/**
 * Formats a phone number while it is typed (libphonenumber's as-you-type formatter), keeping the
 * caret after the same digit. Formatting stops once the user types or deletes a separator
 * themselves, until the field is empty again. Subclasses may take over afterTextChanged and use
 * the state below.
 */
public class PhoneFormattingTextWatcher implements TextWatcher {

    /** True while this watcher changes the text itself, so its own edits are not formatted again. */
    protected boolean selfChange = false;

    /** True once the user edited separators by hand; no formatting until the text is cleared. */
    protected boolean stopFormatting;

    /**
     * Holds the characters fed so far; it is cleared before every reformat and when formatting
     * stops.
     */
    protected AsYouTypeFormatter formatter;

    /** Formats for the country of the default locale. */
    public PhoneFormattingTextWatcher() {
        this(Locale.getDefault().getCountry());
    }

    /** Formats for the given ISO 3166-1 two-letter country code. */
    public PhoneFormattingTextWatcher(String countryCode) {
        if (countryCode == null) {
            // A null country is refused here, before it reaches the phone library.
            throw new IllegalArgumentException();
        }
        formatter = PhoneNumberUtil.getInstance().getAsYouTypeFormatter(countryCode);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (selfChange || stopFormatting) {
            return;
        }
        // A separator about to be removed by the user
        if (count > 0 && hasSeparator(s, start, count)) {
            stopFormatting();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (selfChange || stopFormatting) {
            return;
        }
        // A separator typed by the user
        if (count > 0 && hasSeparator(s, start, count)) {
            stopFormatting();
        }
    }

    @Override
    public synchronized void afterTextChanged(Editable s) {
        if (stopFormatting) {
            // Formatting stays off while text remains; clearing the field turns it back on for the
            // next edit.
            stopFormatting = s.length() != 0;
            return;
        }
        // Skips the callback caused by the replace below.
        if (selfChange) {
            return;
        }
        String formatted = reformat(s, Selection.getSelectionEnd(s));
        // Null when the text has no dialable character, so the text is left as typed.
        if (formatted != null) {
            // The caret index in formatted, just after the digit that was before the caret.
            int rememberedPos = formatter.getRememberedPosition();
            selfChange = true;
            s.replace(0, s.length(), formatted, 0, formatted.length());
            // If the replace did not leave exactly the formatted text, the remembered index may
            // not fit, so the caret is moved only on an exact match.
            if (formatted.equals(s.toString())) {
                Selection.setSelection(s, rememberedPos);
            }
            selfChange = false;
        }
    }

    /**
     * Feeds the digits (and '+', '*', '#') of s to the formatter and returns its last answer, or
     * null when s holds none of them. The position of the digit before the cursor is remembered.
     */
    protected String reformat(CharSequence s, int cursor) {
        // Index of the character just before the caret; the caret is remembered after that digit.
        int curIndex = cursor - 1;
        String formatted = null;
        formatter.clear();
        char lastNonSeparator = 0;
        boolean hasCursor = false;
        int len = s.length();
        for (int i = 0; i < len; i++) {
            char c = s.charAt(i);
            if (PhoneNumberUtils.isNonSeparator(c)) {
                // Each character is fed one step late, when the next one is found, so hasCursor
                // tells whether the caret index was passed since it. For "1-2" with the caret at
                // the end, '1' is fed plainly when '2' is found, and '2' is fed after the loop
                // with the position remembered.
                if (lastNonSeparator != 0) {
                    formatted = getFormattedNumber(lastNonSeparator, hasCursor);
                    hasCursor = false;
                }
                lastNonSeparator = c;
            }
            if (i == curIndex) {
                hasCursor = true;
            }
        }
        if (lastNonSeparator != 0) {
            formatted = getFormattedNumber(lastNonSeparator, hasCursor);
        }
        return formatted;
    }

    private String getFormattedNumber(char lastNonSeparator, boolean hasCursor) {
        // Feeding with remembering makes getRememberedPosition point just after this digit in the
        // output.
        return hasCursor ? formatter.inputDigitAndRememberPosition(lastNonSeparator)
                : formatter.inputDigit(lastNonSeparator);
    }

    private void stopFormatting() {
        stopFormatting = true;
        // Clearing drops the formatter's state, so a restart begins from the first digit.
        formatter.clear();
    }

    private boolean hasSeparator(CharSequence s, int start, int count) {
        // Only the changed range is scanned, so separators already elsewhere in the text do not
        // stop formatting.
        for (int i = start; i < start + count; i++) {
            if (!PhoneNumberUtils.isNonSeparator(s.charAt(i))) {
                return true;
            }
        }
        return false;
    }
}
