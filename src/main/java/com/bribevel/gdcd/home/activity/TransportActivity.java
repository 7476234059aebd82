/*
 * Shows a passenger transport search form with a departure date, a start place and an end place.
 * The date starts as the current day and can be replaced through a dark-themed date picker, whose
 * choice arrives in onDateSet because this activity is the picker's listener. The swap icon
 * exchanges the start and end texts.
 */
package com.bribevel.gdcd.home.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribevel.base_lib.utils.DateUtils;
import com.bribevel.gdcd.R;
import com.bribevel.gdcd.home.base.BaseTitleActivity;
import com.wdullaer.materialdatetimepicker.Utils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener;

import java.util.Calendar;

/**
 * 客运  时间选择 出发地目的地
 */
public class TransportActivity extends BaseTitleActivity implements
		OnDateSetListener {
	private TextView tvDate;
	private TextView tvStart;
	private TextView tvEnd;
	private ImageView change;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_transport);
		setTitle("客运");
		Utils.isDarkTheme(this, true);
		initview();
	}

	private void initview() {
		tvDate = (TextView) findViewById(R.id.tv_data);
		tvStart = (TextView) findViewById(R.id.tv_start);
		tvEnd = (TextView) findViewById(R.id.tv_end);
		change = (ImageView) findViewById(R.id.change);
		// Only the first ten characters of the formatted current time are kept as the shown date.
		String date = DateUtils.getDateString(System.currentTimeMillis())
				.substring(0, 10);
		tvDate.setText(date);
		dataSelected();
		change.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The start text is held in temp so it is not lost when the end text overwrites
				// it.
				String temp = tvStart.getText().toString();
				tvStart.setText(tvEnd.getText().toString());
				tvEnd.setText(temp);
			}
		});
	}

	private void dataSelected() {
		tvDate.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Calendar now = Calendar.getInstance();
				// The picker always opens on today, not on the date already shown, and the year
				// view is shown first.
				DatePickerDialog dpd = DatePickerDialog.newInstance(
						TransportActivity.this, now.get(Calendar.YEAR),
						now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
				dpd.setThemeDark(true);
				dpd.vibrate(true);
				dpd.dismissOnPause(true);
				dpd.showYearPickerFirst(true);
				dpd.setAccentColor(Color.parseColor("#2E9FFF"));
				dpd.setTitle("出发日期");
				dpd.show(getFragmentManager(), "Datepickerdialog");
			}
		});
	}

	@Override
	public void onDateSet(DatePickerDialog datePickerDialog, int year,
			int month, int day) {
		// Logs the raw parts; the text set next adds no zero padding, so month 2, day 5 displays
		// as year-3-5.
		Log.i("tag", year + "-" + month + "-" + day);
		// month is zero-based
		tvDate.setText(year + "-" + (month + 1) + "-" + day);
	}


}
