/*
 * Shows traffic notices in a WebView whose URL is Config.GOVERNMENT_NOTICE followed by an area
 * word, then cityParam with the first two characters of a city name. getData builds the first URL
 * for area 省 from Config.city, setWebview configures the WebView and loads it, and the area
 * chooser reloads the page with the chosen area. myWebClient keeps links inside the WebView,
 * records the last started URL in startUrl, and sets the title and area chooser based on the URL.
 * The title-bar back button then uses startUrl to choose between going back in web history and
 * closing the screen.
 */
package com.bribevel.gdcd.home.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.bribevel.base_lib.common.Config;
import com.bribevel.base_lib.listener.OnAreaChooseListener;
import com.bribevel.gdcd.R;
import com.bribevel.gdcd.home.base.BaseTitleActivity;

/**
 * 交通资讯
 * 
 */
public class GovernmentNoticeActivity extends BaseTitleActivity {
	private WebView webView;
	private String weburl;
	private ProgressBar bar;
	private String city;
	private String title;
	/**
	 * Empty until the first page starts, so until then the title-bar back button just finishes.
	 */
	private String startUrl = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_common_webview);
		setArea("省");
		setAreaVisi();// 设置地区选择可见
		initView();
		getData();
		// getData assigns weburl on both of its branches, so this load always runs.
		if (weburl != null) {
			setWebview();
		}
		setOnArea(new OnAreaChooseListener() {
			@Override
			public void onAreaChoose(String area) {
				if (null != webView) {
					// On an area change, the intent's city takes precedence over Config.city, and
					// 广州 stands in for an empty Config.city, as in getData.
					if (city == null) {
						// Example: area 市 with Config.city 深圳市 loads GOVERNMENT_NOTICE +
						// "市&cityParam=深圳".
						weburl = Config.GOVERNMENT_NOTICE + area
								+ "&cityParam="
								+ (TextUtils.isEmpty(Config.city) ? "广州" : Config.city.substring(0, 2));
					} else {
						// A non-null city shorter than two characters, including an empty one,
						// makes substring throw.
						weburl = Config.GOVERNMENT_NOTICE + area
								+ "&cityParam=" + city.substring(0, 2);
					}
					webView.loadUrl(weburl);
				}
			}
		});
	}

	@Override
	public void setback() {
		llBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only pages whose URL contains Detail step back through web history; Default
				// pages and any other URL close the screen.
				if (startUrl.contains("Default")) {
					finish();
				} else if (startUrl.contains("Detail")) {
					if (webView.canGoBack()) {
						webView.goBack();
					} else {
						finish();
					}
				} else {
					finish();
				}

			}
		});
	}

	private void setWebview() {
		// The client is set before the first load so links open in this WebView rather than an
		// external browser.
		webView.setWebViewClient(new myWebClient());// 链接在当前WebView中打开
		webView.getSettings().setJavaScriptEnabled(true);// 打开JavaScript支持
		webView.loadUrl(weburl);

		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setGeolocationEnabled(true);
		// Geolocation data is kept in the app's private "database" directory.
		final String dir = getApplicationContext().getDir(
				"database", Context.MODE_PRIVATE).getPath();
		webSettings.setGeolocationDatabasePath(dir);
		webSettings.setDomStorageEnabled(true);
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// Hides the bar when loading completes; below 100 it updates the value and shows
				// the bar again only if it was INVISIBLE.
				if (newProgress == 100) {
					bar.setVisibility(View.GONE);
				} else {
					if (View.INVISIBLE == bar.getVisibility()) {
						bar.setVisibility(View.VISIBLE);
					}
					bar.setProgress(newProgress);// 根据页面加载的不同进度设置其值
				}
				super.onProgressChanged(view, newProgress);
			}
		});
	}

	private void getData() {
		// Extras must be present. city is used only by the area chooser, and title only decides
		// whether the fixed 交通资讯 title is set.
		city = getIntent().getExtras().getString("city");
		title = getIntent().getExtras().getString("title");

		if (title != null) {
			setTitle("交通资讯");
		}

		// Example: Config.city 深圳市 gives "省&cityParam=深圳", and an empty Config.city falls back to
		// 广州. A one-character Config.city makes substring throw.
		if (!TextUtils.isEmpty(Config.city)) {
			weburl = Config.GOVERNMENT_NOTICE + "省&cityParam="
					+ Config.city.substring(0, 2);
		} else {
			weburl = Config.GOVERNMENT_NOTICE + "省&cityParam=广州";

		}

	}

	private void initView() {
		bar = (ProgressBar) findViewById(R.id.mProgressBar);
		webView = (WebView) findViewById(R.id.mWebView);
	}

	@Override
	// 设置回退,覆盖默认后退按钮的功能
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The hardware back key walks web history first on any page, unlike the title-bar button,
		// which does so only on Detail pages.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack(); // goBack()表示返回WebView的上一页面
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public class myWebClient extends WebViewClient {
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			// Stored for setback, which uses it to decide whether back navigates inside the
			// WebView.
			startUrl = url;

			// Both infoTypeParam values restore the same title and show the area chooser.
			if (null != url && url.contains("infoTypeParam=0")) {
				setTitle("交通资讯");
				setAreaVisi();
			}

			if (url.contains("infoTypeParam=1")) {

				setTitle("交通资讯");
				setAreaVisi();
			}
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if (null != url && url.contains("infoTypeParam=0")) {
				setTitle("交通资讯");
				setAreaVisi();

			}

			if (url.contains("infoTypeParam=1")) {
				setTitle("交通资讯");
				setAreaVisi();

			}

			// URLs with infoId hide the area chooser and all others show it, which overrides the
			// earlier calls for infoId links.
			if (null != url && url.contains("infoId")) {
				setAreaGone();
			} else {
				setAreaVisi();
			}

			Log.i("tag", url);
			// Loading the URL here and returning true keeps the navigation inside this WebView.
			view.loadUrl(url);
			return true;
		}
	}
}
