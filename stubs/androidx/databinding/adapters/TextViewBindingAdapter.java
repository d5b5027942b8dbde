// Small working replacement for androidx.databinding.adapters.TextViewBindingAdapter
// (databinding-adapters is not served): the static setters that the generated bindings call for
// android:text, android:maxLength and the text-change listeners of two-way binding.
package androidx.databinding.adapters;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TextViewBindingAdapter {

    /** Key under which the watcher set by setTextWatcher is remembered for a view. */
    private static final int TEXT_WATCHER_KEY = 0x7f7f0001;

    private TextViewBindingAdapter() {
    }

    /** Sets the text unless the view already shows the same characters (keeps cursor and avoids loops). */
    public static void setText(TextView view, CharSequence text) {
        final CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        if (text instanceof Spanned) {
            if (text.equals(oldText)) {
                return;
            }
        } else if (!haveContentsChanged(text, oldText)) {
            return;
        }
        view.setText(text);
    }

    public static String getTextString(TextView view) {
        return view.getText().toString();
    }

    /** Replaces any length filter of the view with one of {@code maxLength}. */
    public static void setMaxLength(TextView view, int maxLength) {
        // Unlike the library, which replaces only the first length filter in place and keeps the
        // filters' order, this stub drops every length filter and appends one new filter at the
        // end.
        InputFilter[] filters = view.getFilters();
        List<InputFilter> kept = new ArrayList<>();
        if (filters != null) {
            for (InputFilter filter : filters) {
                if (!(filter instanceof InputFilter.LengthFilter)) {
                    kept.add(filter);
                }
            }
        }
        kept.add(new InputFilter.LengthFilter(maxLength));
        view.setFilters(kept.toArray(new InputFilter[0]));
    }

    /**
     * Replaces the watcher that an earlier call set on the view with one that calls the given
     * listeners; {@code textAttrChanged} is the two-way binding listener that copies the text back.
     */
    public static void setTextWatcher(TextView view, final BeforeTextChanged before, final OnTextChanged on,
            final AfterTextChanged after, final InverseBindingListener textAttrChanged) {
        final TextWatcher newValue;
        if (before == null && after == null && on == null && textAttrChanged == null) {
            newValue = null;
        } else {
            newValue = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int afterCount) {
                    if (before != null) {
                        before.beforeTextChanged(s, start, count, afterCount);
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int beforeCount, int count) {
                    if (on != null) {
                        on.onTextChanged(s, start, beforeCount, count);
                    }
                    if (textAttrChanged != null) {
                        textAttrChanged.onChange();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (after != null) {
                        after.afterTextChanged(s);
                    }
                }
            };
        }
        // The key here is a fixed number, where the library uses its own resource id for the text
        // watcher.
        final TextWatcher oldValue = ListenerUtil.trackListener(view, newValue, TEXT_WATCHER_KEY);
        if (oldValue != null) {
            view.removeTextChangedListener(oldValue);
        }
        if (newValue != null) {
            view.addTextChangedListener(newValue);
        }
    }

    private static boolean haveContentsChanged(CharSequence str1, CharSequence str2) {
        if ((str1 == null) != (str2 == null)) {
            return true;
        } else if (str1 == null) {
            return false;
        }
        final int length = str1.length();
        if (length != str2.length()) {
            return true;
        }
        for (int i = 0; i < length; i++) {
            if (str1.charAt(i) != str2.charAt(i)) {
                return true;
            }
        }
        return false;
    }

    public interface BeforeTextChanged {
        void beforeTextChanged(CharSequence s, int start, int count, int after);
    }

    public interface OnTextChanged {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    public interface AfterTextChanged {
        void afterTextChanged(Editable s);
    }
}
