/*
 * Text view that renders HTML into styled spans and makes the links in them respond to taps.
 */
package com.ralvadex.dm.lib.commons.ui;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows an HTML fragment (article bodies): styled text with clickable links.
 */
public class HtmlView extends AppCompatTextView {

    public HtmlView(Context context) {
        super(context);
    }

    public HtmlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHtml(String html) {
        // Null shows empty text, and legacy mode separates block elements with blank lines;
        // without the link movement method, links in the spans would not react to taps.
        setText(html == null ? "" : Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
