/*
 * Holds link strings and listeners until build, which searches the current text for each string
 * and sets a ClickableSpan over its first match; applyTo installs the result together with the
 * movement method that lets the spans get taps. Setters can be called in any order, and build can
 * run again after changes.
 */
package app.text.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds a text in which some parts are links: each link part is found in the text by its
 * string and gets the link colour and its click listener.
 */
public class ClickableTextBuilder {

    private final Context context;
    private CharSequence text = "";
    /**
     * 0 until setColor is called; 0 keeps the default link colour, so a colour resource resolving
     * to 0 is ignored as well.
     */
    private int color;
    /**
     * Keyed by the link string: adding the same string twice keeps one span with the later
     * listener; iteration follows insertion order.
     */
    private final Map<String, View.OnClickListener> links = new LinkedHashMap<>();

    public ClickableTextBuilder(Context context) {
        this.context = context;
    }

    /** Colour resource of the link parts. */
    public void setColor(int colorRes) {
        this.color = ContextCompat.getColor(context, colorRes);
    }

    public void setText(CharSequence text) {
        this.text = text;
    }

    public void setTextRes(int textRes) {
        this.text = context.getString(textRes);
    }

    /** Makes the first occurrence of the string resource in the text a link. */
    public void addLinkRes(int linkRes, View.OnClickListener listener) {
        links.put(context.getString(linkRes), listener);
    }

    public CharSequence build() {
        SpannableString spannable = new SpannableString(text);
        String plain = text.toString();
        for (Map.Entry<String, View.OnClickListener> link : links.entrySet()) {
            int start = plain.indexOf(link.getKey());
            // An empty string would match at 0 and is skipped; strings not found in the text add
            // no span.
            if (start < 0 || link.getKey().isEmpty()) {
                continue;
            }
            View.OnClickListener listener = link.getValue();
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    listener.onClick(widget);
                }

                @Override
                public void updateDrawState(TextPaint paint) {
                    // super applies the paint's link colour and underline; the custom colour then
                    // replaces only the colour.
                    super.updateDrawState(paint);
                    if (color != 0) {
                        paint.setColor(color);
                    }
                }
            }, start, start + link.getKey().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    public void applyTo(TextView view) {
        view.setText(build());
        // Without LinkMovementMethod the TextView does not pass taps on to ClickableSpans.
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
