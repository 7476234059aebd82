/*
 * Shows a web page whose title and address come from the launching intent's "title" and "url"
 * extras. The page loads with JavaScript on. Every link the user follows stays in the same
 * WebView. A progress bar tracks loading and is hidden when progress reaches 100.
 */
package com.bribevel.gdcd.home.base;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.bribevel.gdcd.R;

/**
 * Web page: the title bar shows "title", the WebView loads "url", and links in the page open in the same WebView.
 */
public class BaseWebviewActivity extends BaseTitleActivity {
    private ProgressBar bar;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_webview);
        setTitle(getIntent().getStringExtra("title"));
        bar = (ProgressBar) findViewById(R.id.mProgressBar);
        webView = (WebView) findViewById(R.id.mWebView);
        webView.getSettings().setJavaScriptEnabled(true);// Enable JavaScript
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Open links in this WebView
                view.loadUrl(url);
                // Returning true tells the WebView the navigation is handled here, so the page is
                // loaded only by the explicit loadUrl call above.
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Hide the progress bar once loading completes
                if (newProgress == 100) {
                    // Nothing sets the bar visible again, so progress on later link loads is not
                    // shown.
                    bar.setVisibility(View.GONE);
                } else {
                    bar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
