/*
 * Composite bar that inflates chuxing_view into itself and holds speed, status and white labels.
 * setWhite moves the white label's left edge to width plus 10 px and keeps 10 px margins on the
 * other sides. setAllWhite puts the left margin back to 10, so the label fills the whole inner
 * area. The speed and status texts each have their own setter, and the status text is bold.
 */
package com.bribevel.gdcd.home.view;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bribevel.gdcd.R;

public class NewChuxingBar extends LinearLayout {

    private Context context;
    private SpringProgressView imgbg;
    private LinearLayout lltext;
    private TextView tvspeed;
    private TextView tvStatus;

    private TextView tv_white;

    private View view;

    public NewChuxingBar(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        // The children are attached straight to this layout, so initview's findViewById calls
        // search them.
        view = LayoutInflater.from(context).inflate(
                R.layout.chuxing_view, NewChuxingBar.this, true);
        initview(view);
    }

    private void initview(View view) {
        tvspeed = (TextView) view.findViewById(R.id.tv_speed);
        tvStatus = (TextView) view.findViewById(R.id.tv_status);
        tv_white = (TextView) view.findViewById(R.id.tv_white);
        // Only the status label is made bold; the speed and white labels keep the layout's
        // typeface.
        tvStatus.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    public int getwith() {
        return imgbg.getLayoutParams().width;
    }

    public void setBlockWidth(int padWidth, int allwidth) {
        imgbg.setMaxCount(allwidth);
        imgbg.setCurrentCount(padWidth);
        NewChuxingBar.LayoutParams lp = new NewChuxingBar.LayoutParams(
                NewChuxingBar.LayoutParams.WRAP_CONTENT, NewChuxingBar.LayoutParams.WRAP_CONTENT);
        lp.setMargins(padWidth - 55, 0, 0, 0);
        lltext.setLayoutParams(lp);
    }

    public void setSpeedText(String s) {
        tvspeed.setText(s);
    }

    public void setStatusText(String s) {
        tvStatus.setText(s);
    }

    public void setWhite(int width) {
        // Fresh RelativeLayout params are made on each call, so tv_white's parent in chuxing_view
        // must be a RelativeLayout for them to apply.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // width 120 gives margins of 130 left and 10 on the other three sides; width 0 gives 10
        // left, the same as setAllWhite.
        lp.setMargins(width + 10, 10, 10, 10);
        tv_white.setLayoutParams(lp);
    }

    public void setAllWhite( ) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Equal 10 px margins on all sides, matching setWhite(0).
        lp.setMargins(10, 10, 10, 10);
        tv_white.setLayoutParams(lp);
    }
}
