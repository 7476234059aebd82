/*
 * Shows a provincial travel-index chart in a WebView, with a highway search bar above it. onCreate
 * inflates the layout, builds the search bar, starts loading an asset page with JavaScript on, and
 * then requests the chart data. The response's first chart string is kept in schart, and a
 * showwebview message makes the handler call setChart. setChart attaches a client that wraps
 * schart in a JSON array and passes it to the page's plot function when loading finishes, then
 * reloads the page so that moment comes again. Searches send the entered text to a second request
 * whose response is only logged.
 */
package com.bribevel.gdcd.intercity.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.bribevel.base_lib.bean.TpiChartData;
import com.bribevel.base_lib.listener.NetListener;
import com.bribevel.base_lib.listener.OnSearchListener;
import com.bribevel.gdcd.R;
import com.bribevel.gdcd.home.base.BaseTitleActivity;
import com.bribevel.gdcd.home.view.SearchView;

import java.io.IOException;
import java.util.List;

public class ProTpiActivity extends BaseTitleActivity {
    private ListView lvHighway;
    private WebView mWebview;
    private Gson gson;
    private TpiChartData tpiChartData;
    private List<TpiChartData.DataEntity> charts;
    private String schart;
    private SearchView searchBar;
    private RelativeLayout rlSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_tpi);
        setTitle("出行指数");
        // Built before getdata, so the response handler can parse with it.
        gson = new Gson();
        // Runs first, so mWebview and the search bar exist before any response can lead to
        // setChart.
        initview();
        try {
            getdata();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    private void getdata() throws IOException {
        httpManager.getProvTpiChartData(new NetListener() {

            @Override
            public void onStart(String url) {

            }

            @Override
            public void onLoading() {

            }

            @Override
            public void onResponse(Object response) {
                // The response object is turned back into text with toString and then parsed as
                // TpiChartData.
                tpiChartData = gson.fromJson(response.toString(), TpiChartData.class);
                charts = tpiChartData.getData();
                // No series: nothing to plot
                if (charts == null || charts.isEmpty()) {
                    return;
                }
                // Only the first series is plotted, and any further entries are ignored.
                schart = charts.get(0).getChartData();
                // The chart is drawn via setChart on the handler's thread.
                mHandler.sendEmptyMessage(showwebview);
            }

            @Override
            public void onFailure(String e) {

            }


        });
    }

    private void initview() {
        rlSearch = (RelativeLayout) findViewById(R.id.rl_search);
        lvHighway = (ListView) findViewById(R.id.lv_highway_tpi);
        // The SearchView constructor adds itself to rlSearch, so no addView is needed here; the
        // AttributeSet is passed as null.
        searchBar = new SearchView(this, null, rlSearch);
        searchBar.setHint("请输入高速公路名称/高速编号");
        searchBar.setOnSearchListener(new OnSearchListener() {

            @Override
            public void onSearchResult(String res) {
                try {
                    // Runs on each search-icon click, even with an empty query, since SearchView
                    // passes the trimmed text on unchanged.
                    httpSearchResult(res);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        });
        mWebview = (WebView) findViewById(R.id.web_chuxing);
        mWebview.getSettings().setJavaScriptEnabled(true);//打开JS
        mWebview.setWebChromeClient(new WebChromeClient());
        // This first load has no WebViewClient yet, so it only shows the page without data;
        // plotting waits for setChart.
        mWebview.loadUrl("file:///android_asset/linebg.html");

    }

    private void httpSearchResult(String res) throws IOException {
        httpManager.getRoadsDirTpi(res, new NetListener() {

            @Override
            public void onStart(String url) {

            }

            @Override
            public void onLoading() {

            }

            @Override
            public void onResponse(Object response) {
                // The search response is only logged, and the highway list view is not filled
                // here.
                Log.i("tag", response.toString());


            }

            @Override
            public void onFailure(String e) {

            }
        });
    }

    private void setChart() {
        // Each call installs a new client in place of any previous one.
        mWebview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                String data;
                try {
                    // The brackets turn one series object, or a comma-separated run of them, into
                    // a JSON array; for example, {"x":1} becomes [{"x":1}]. Parsing rejects
                    // malformed text before it is placed into script.
                    data = new JsonParser().parse("[" + schart + "]").toString();
                } catch (JsonParseException e) {
                    e.printStackTrace();
                    return;
                }
                // The array text is inlined as the argument, so the page's plot function receives
                // a JavaScript array literal.
                mWebview.loadUrl("javascript:plot(" + data + ")");
            }
        });
        // The page may have finished before the data arrived, with no client to plot it: load it
        // again under this one.
        mWebview.loadUrl("file:///android_asset/linebg.html");

    }


    /**
     * Message code sent from getdata's response to trigger setChart.
     */
    private final int showwebview = 3;

    /**
     * Bound to the creating thread, so setChart and its WebView calls run there and not wherever
     * the network callback ran.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // This works as a case label because showwebview is a final field with a constant
                // initializer.
                case showwebview:
                    setChart();
                    break;
                default:
                    break;
            }
        }

    };


}
