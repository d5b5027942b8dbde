/*
 * Shows a web page inside a WebView, taking its address from the fragment arguments under
 * "SHOP_URL" and showing a progress bar while pages load. The chrome client feeds load progress
 * into the bar, and the web view client shows the bar when a page starts and hides it when the
 * page finishes, while followed links load in this same view.
 */
package app.shop.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.ui.base.BaseFragment;

public class AccessoriesWebViewFragment extends BaseFragment
{
  private String url;
  private ProgressBar progressBar;
  private WebView webView;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    return inflater.inflate(LayoutIds.fragment_accessories_webview_shop, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);

    // A "SHOP_URL" string must be in the arguments before the view is created; if no arguments
    // bundle was set, getArguments() returns null and this line throws a NullPointerException.
    url = getArguments().getString("SHOP_URL");
    progressBar = view.findViewById(ViewIds.progress_view);
    webView = view.findViewById(ViewIds.web_view);

    webView.getSettings().setJavaScriptEnabled(true);

    webView.setWebChromeClient(new WebChromeClient()
    {
      @Override
      public void onProgressChanged(WebView view, int newProgress)
      {
        progressBar.setProgress(newProgress);
      }
    });

    webView.setWebViewClient(new WebViewClient()
    {
      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon)
      {
        super.onPageStarted(view, url, favicon);
        progressBar.setVisibility(View.VISIBLE);
      }

      // Loads the target into this same view and returns true to mark the navigation as handled
      // here.
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url)
      {
        view.loadUrl(url);
        return true;
      }

      @Override
      public void onPageFinished(WebView view, String url)
      {
        progressBar.setVisibility(View.GONE);
      }
    });

    // The first load starts only after both clients are set, so its start, progress and finish all
    // reach the bar.
    webView.loadUrl(url);
  }
}
