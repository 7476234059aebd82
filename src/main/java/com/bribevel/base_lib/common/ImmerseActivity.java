package com.bribevel.base_lib.common;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * 沉浸式状态栏的 Activity 基类：API 19 起状态栏透明，由布局里的状态栏条占位并着色。
 */
public class ImmerseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= 19) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
	}

	/**
	 * 把状态栏条设为状态栏的高度并涂上 color。
	 */
	public void setLinearBar(View bar, int color) {
		if (Build.VERSION.SDK_INT >= 19) {
			bar.setVisibility(View.VISIBLE);
			ViewGroup.LayoutParams params = bar.getLayoutParams();
			params.height = getStatusBarHeight();
			bar.setLayoutParams(params);
		}
		bar.setBackgroundColor(color);
	}

	private int getStatusBarHeight() {
		int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
		return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
	}
}
