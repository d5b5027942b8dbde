/*
 * Builds a full-size WebView in code, adds it to the content view and titles the toolbar from the
 * extras. On first start it loads the link; after recreation it restores the WebView state that
 * onSaveInstanceState wrote instead. Back steps through the page history before leaving.
 */
package com.ralvadex.dm.lib.commons.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import app.resources.ViewIds;

/**
 * Shows a web page inside the app. Opened by the router's KEY_WEB_VIEW screen (extras from
 * WebViewScreenFactory) or by createIntent; the toolbar shows the title and a back button.
 */
public class WebViewActivity extends BaseActivity {

    public static final String KEY_WEB_VIEW_LINK = "KEY_WEB_VIEW_LINK";
    public static final String KEY_WEB_VIEW_TITLE = "KEY_WEB_VIEW_TITLE";

    private WebView webView;

    public static Intent createIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(KEY_WEB_VIEW_LINK, url);
        intent.putExtra(KEY_WEB_VIEW_TITLE, title);
        return intent;
    }

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        super.setupContent(savedInstanceState);
        webView = new WebView(this);
        webView.setId(ViewIds.web_view);
        // With a WebViewClient set, links followed in the page open in this WebView instead of
        // being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        ((ViewGroup) getContentView()).addView(webView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        getToolbar().setTitle(getIntent().getStringExtra(KEY_WEB_VIEW_TITLE));
        setToolbarBackButton();
        // Reloading on recreation would drop the page history restored below.
        if (savedInstanceState == null) {
            webView.loadUrl(getIntent().getStringExtra(KEY_WEB_VIEW_LINK));
        } else {
            webView.restoreState(savedInstanceState);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        webView.saveState(outState);
    }

    @Override
    public void onBackPressed() {
        // After following two links, two back presses return to the first page and a third closes
        // the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
