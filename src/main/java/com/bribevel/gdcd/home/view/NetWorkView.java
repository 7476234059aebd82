/*
 * Helper that holds one NetView, made in the constructor, and adds it centred to a RelativeLayout,
 * LinearLayout or FrameLayout, or takes it out again. Each show overload first removes the view
 * from the given container, so repeated calls on one container never add it twice. A view can have
 * only one parent, so it must be removed from one container before it is shown in another.
 * refreshLoadClick links the NetView's reload click to a caller callback.
 */
package com.bribevel.gdcd.home.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bribevel.base_lib.listener.ReloadOnClickListener;

/**
 * 网络加载异常的帮助类
 */

public class NetWorkView {

	/**
	 * One instance is reused for every container and every show call.
	 */
	private final NetView netView;
	private RelativeLayout.LayoutParams rllp;
	private LinearLayout.LayoutParams lylp;
	private FrameLayout.LayoutParams fllp;
	private Context context;

	public NetWorkView(Context context) {
		this.context = context;
		netView = new NetView(this.context);
	}

	private ReloadOnClickListener reloadOnClickListener;

	public void showNetWorkView(RelativeLayout rlContent) {
		rllp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// CENTER_IN_PARENT centres the view both horizontally and vertically.
		rllp.addRule(RelativeLayout.CENTER_IN_PARENT);
		if (netView != null) {
			// removeView does nothing when the container does not hold the view, so the first call
			// just adds it.
			rlContent.removeView(netView);
		}
		rlContent.addView(netView, rllp);
	}

	public void removeNetView(RelativeLayout rlContent) {
		if (netView != null) {
			rlContent.removeView(netView);
		}
	}

	public void showNetWorkView(LinearLayout llContent) {
		lylp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// In a LinearLayout this gravity only aligns the child across the layout's orientation,
		// for example horizontal centring in a vertical layout.
		lylp.gravity = Gravity.CENTER;
		if (netView != null) {
			llContent.removeView(netView);
		}
		llContent.addView(netView, lylp);
	}

	public void removeNetView(LinearLayout llContent) {
		if (netView != null) {
			llContent.removeView(netView);
		}
	}

	public void showNetWorkView(FrameLayout flContent) {
		fllp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		fllp.gravity = Gravity.CENTER;
		if (netView != null) {
			flContent.removeView(netView);
		}
		flContent.addView(netView, fllp);
	}

	public void removeNetView(FrameLayout flContent) {
		if (netView != null) {
			flContent.removeView(netView);
		}
	}

	/**
	 * 刷新的点击事件
	 * 
	 * @param reloadOnClickListener 点击刷新时的回调
	 */
	public void refreshLoadClick(final ReloadOnClickListener reloadOnClickListener) {
		// The parameter is captured by the anonymous listener, which calls onReload on every
		// click.
		netView.ReLoadClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				reloadOnClickListener.onReload();
			}
		});
	}
}
