/*
 * Shows and hides one shared loading ProgressDialog whose message comes from Config.loading.
 */
package com.bribevel.base_lib.widgt;

import android.app.ProgressDialog;
import android.content.Context;

import com.bribevel.base_lib.common.Config;

public class PgUtil {
	private static ProgressDialog pg = null;

	public PgUtil() {

	}

	/**
	 * Each call replaces pg with a new dialog, so hideLoadProgress can only reach the most recent
	 * one.
	 */
	public static void showLoadProgress(Context context) {
		pg = new ProgressDialog(context);
		pg.setMessage(Config.loading);
		pg.show();
	}

	/**
	 * Setting pg to null after dismiss makes a second call do nothing; a dialog that is not
	 * showing is left alone and stays referenced.
	 */
	public static void hideLoadProgress() {
		if (pg != null && pg.isShowing()) {
			pg.hide();
			pg.dismiss();
			pg = null;
		}
	}

}
