/*
 * Builds its page in code. onCreate inserts a full-size WebView into the empty layout's content
 * container, wires the toolbar back arrow and loads the link from the intent. Subclasses reuse
 * showLink to load links from other sources, and getShownLink reads back what the WebView
 * currently displays.
 */
package com.ralvadex.dm.lib.features.agreement.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

/**
 * Shows the text of an agreement (EULA or privacy policy) from its link. The link comes in the
 * "KEY_AGREEMENT_INFO_LINK" extra, as AgreementArguments builds it.
 */
public class AgreementInfoActivity extends BaseActivity {

    public static final String KEY_LINK = "KEY_AGREEMENT_INFO_LINK";

    protected WebView webView;

    /**
     * The intent always names AgreementInfoActivity itself, never a subclass; newIntent below only
     * forwards to this method.
     */
    public static Intent createIntent(Context context, String link) {
        return new Intent(context, AgreementInfoActivity.class).putExtra(KEY_LINK, link);
    }

    public static Intent newIntent(Context context, String link) {
        return createIntent(context, link);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_empty;
    }

    @Override
    protected boolean isSessionExempt() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        // A plain WebViewClient keeps followed links and redirects inside this WebView instead of
        // handing them to another app.
        webView.setWebViewClient(new WebViewClient());
        ViewGroup content = findViewById(ViewIds.content);
        content.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The toolbar may be absent, hence the null check. When present, its navigation icon
        // closes the screen.
        if (getToolbar() != null) {
            getToolbar().setNavigationOnClickListener(v -> finish());
        }
        // A missing extra yields null, which showLink ignores, so the page stays blank until a
        // subclass supplies a link.
        showLink(getIntent().getStringExtra(KEY_LINK));
    }

    /**
     * A null or empty link leaves the page blank.
     */
    protected void showLink(String link) {
        if (link != null && !link.isEmpty()) {
            webView.loadUrl(link);
        }
    }

    public String getShownLink() {
        // Because of the WebViewClient set in onCreate, followed links and redirects stay in the
        // view, so this can differ from the link that was first loaded.
        return webView.getUrl();
    }
}
