/*
 * Shows the splash screen, requests the city list once, and waits one second after the reply or
 * failure before moving on. A successful, non-empty reply stores the first city's code in
 * Config.citycode. The stored "isfirst" flag chooses the next screen: GuideActivity when it is
 * false, MainActivity otherwise. The FINISH message posted to mHandler carries control from the
 * network callback to that navigation step.
 */
package com.bribevel.gdcd.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;

import com.google.gson.Gson;
import com.bribevel.base_lib.bean.HttpCityCode;
import com.bribevel.base_lib.common.Config;
import com.bribevel.base_lib.common.ImmerseActivity;
import com.bribevel.base_lib.listener.NetListener;
import com.bribevel.base_lib.net.HttpManager;
import com.bribevel.base_lib.utils.SpUtil;
import com.bribevel.gdcd.R;
import com.squareup.okhttp.Call;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatService;

import java.io.IOException;

/**
 * 启动页 欢迎页
 * 
 */

public class WelcomeActivity extends ImmerseActivity {

	/**
	 * Message code that mHandler handles by leaving the splash screen.
	 */
	private final int FINISH = 3;

	/**
	 * Read from the "isfirst" preference; false routes to GuideActivity and true routes to
	 * MainActivity.
	 */
	private boolean guideSeen;

	private HttpManager httpManager = new HttpManager();
	
	/**
	 * Held so the guide branch can cancel the request if it is not already cancelled.
	 */
	private Call call;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);
		// 创建MTA配置
		StatConfig.setDebugEnable(true);
		StatService.trackCustomEvent(this, "on create", "");// 激活mta
		setLinearBar(findViewById(R.id.linear_bar),
				Color.rgb(229, 229, 229));
		guideSeen = SpUtil.readBoolean(this, "isfirst");
		// Clears the "refresh" flag that SaveEditStationActivity sets after saving a route.
		SpUtil.write(WelcomeActivity.this, "refresh", false);
		try {
			getcitycode();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	private void getcitycode() throws IOException {
		// Success and failure both post the same delayed FINISH, so the app moves on whether or
		// not the city code was fetched.
		call = httpManager. getAllCity(1,new NetListener() {

			@Override
			public void onStart(String message) {

			}

			@Override
			public void onLoading() {

			}

			@Override
			public void onResponse(Object response) {
				Gson gson = new Gson();
				// The response's toString text is parsed as JSON, and only the code of the first
				// data entry is kept.
				HttpCityCode httpCityCode = gson.fromJson(response.toString(),
						HttpCityCode.class);
				if (httpCityCode != null && httpCityCode.getData() != null
						&& !(httpCityCode.getData().isEmpty())) {
					Config.citycode = httpCityCode.getData().get(0).getCode();
				}
				// A reply that comes after the splash was left (mHandler cleared) is dropped.
				Handler handler = mHandler;
				if (handler != null) {
					handler.sendEmptyMessageDelayed(FINISH, 1000);
				}
			}

			@Override
			public void onFailure(String message) {
				Handler handler = mHandler;
				if (handler != null) {
					handler.sendEmptyMessageDelayed(FINISH, 1000);
				}
			}
		});

	}

	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case FINISH:
				if (!guideSeen) {
					Intent intent = new Intent(WelcomeActivity.this, GuideActivity.class);
					startActivity(intent);
					if (!call.isCanceled()) {
						call.cancel();
					}
					finish();
				} else {
					Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
					startActivity(intent);
					finish();
				}
				break;
			default:
				break;
			}
		};
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pending FINISH messages are removed and mHandler is nulled, so neither a queued message
		// nor a later callback can start another screen.
		if (mHandler != null) {
			mHandler.removeMessages(FINISH);
			mHandler = null;
		}
	}
}
