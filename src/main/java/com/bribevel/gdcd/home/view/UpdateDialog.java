/*
 * A dialog that shows a determinate progress bar and a percentage label, using a layout id given
 * at construction. The views are looked up in onCreate, which runs when the dialog is first shown.
 * setCurrent and setPercent may only be called after that point, because both fields are null
 * before it. The progress range is fixed at 0 to 100 to match the percent label.
 */
package com.bribevel.gdcd.home.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.gc.materialdesign.views.ProgressBarDeterminate;
import com.bribevel.gdcd.R;
import com.bribevel.gdcd.home.adapter.CityAdapter;

public class UpdateDialog extends Dialog {
    int layoutRes;//自定义布局
    Context context;
    String selectedCity;
    public UpdateDialog(Context context) {
        super(context);
        this.context = context;
    }

    public UpdateDialog(Context context, int resLayout) {
        super(context);
        this.context = context;
        this.layoutRes=resLayout;
    }

    public UpdateDialog(Context context, int theme, int resLayout,String selectedCity) {
        super(context, theme);
        this.context = context;
        this.layoutRes=resLayout;
        this.selectedCity=selectedCity;
    }

    private TextView tvPercent;
    private ProgressBarDeterminate bar;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain the progressBar and percent ids, because the lookups below cast
        // them directly.
        this.setContentView(layoutRes);
        bar = (ProgressBarDeterminate) findViewById(R.id.progressBar);
        tvPercent = (TextView) findViewById(R.id.percent);
        // With the maximum at 100, callers can pass the same value to both setters; for example,
        // 42 draws the bar at 42 percent and shows "42%".
        bar.setMax(100);
    }
    public void setCurrent(int current) {
        bar.setProgress(current);
    }
    public void setPercent(int value) {
        tvPercent.setText(value + "%");
    }

    private GridView gvCity;
    private ImageView tvCancle;
    private CityAdapter cityAdapter;
}
