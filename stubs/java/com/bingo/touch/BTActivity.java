// Stand-in for com.bingo.touch.BTActivity of the Bingo Touch hybrid web-app framework (not served anywhere):
// a small working web-app container with the members BTLinkActivity uses.
package com.bingo.touch;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Web-app container: a title bar above a WebView filling the rest; views are built in code.
 */
public class BTActivity extends Activity {

    protected TextView headerCenterTv;

    protected WebView appView;

    private final Map<String, String> runtimeVariables = new HashMap<String, String>();

    private ProgressDialog spinnerDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        headerCenterTv = new TextView(this);
        root.addView(headerCenterTv, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        appView = new WebView(this);
        appView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return BTActivity.this.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Dismiss the spinner when the page finishes loading
                if (spinnerDialog != null) {
                    spinnerDialog.dismiss();
                    spinnerDialog = null;
                }
            }
        });
        root.addView(appView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        setContentView(root);
    }

    public Activity getActivity() {
        return this;
    }

    public void setRuntimeVariable(String key, String value) {
        runtimeVariables.put(key, value);
    }

    public void spinnerStart(String title, String message) {
        spinnerDialog = ProgressDialog.show(this, title, message, true);
    }

    /**
     * Enables JavaScript and loads url in appView on the UI thread; callable from any thread.
     */
    public void setupWebview(final String url, JSONObject params) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                appView.getSettings().setJavaScriptEnabled(true);
                appView.loadUrl(url);
            }
        });
    }

    /**
     * Called by the WebViewClient on navigation; return true if handled here.
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
