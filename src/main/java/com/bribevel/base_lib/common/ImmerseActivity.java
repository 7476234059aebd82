/*
 * Makes the status bar translucent in onCreate so content draws beneath it; subclasses then call
 * setLinearBar, after setContentView, with a bar view from their layout so content starts below
 * the bar.
 */
package com.bribevel.base_lib.common;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * Base Activity with an immersive status bar: from API 19 the status bar is translucent, and a bar view in the layout fills its space and color.
 */
public class ImmerseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
	}

	/**
	 * Sizes the bar view to the status bar height (API 19+) and fills it with color.
	 */
	public void setLinearBar(View bar, int color) {
		// Below API 19 the status bar stays opaque, so the bar keeps its layout height and
		// visibility and only gets the color.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			bar.setVisibility(View.VISIBLE);
			ViewGroup.LayoutParams params = bar.getLayoutParams();
			params.height = getStatusBarHeight();
			bar.setLayoutParams(params);
		}
		bar.setBackgroundColor(color);
	}

	private int getStatusBarHeight() {
		int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
		// A missing resource gives id 0, so the height falls back to 0 px.
		return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
	}
}
