/*
 * Composite bar that inflates view_progressbar into itself and exposes a SpringProgressView plus
 * three labels. setBlockWidth feeds one pixel value both to the progress view and to the left
 * margin of the text block, so the labels move with the progress end; the three setters only
 * change label text.
 */
package com.bribevel.gdcd.home.view;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bribevel.gdcd.R;

/**
 * 出行进度条(带文字)
 */

public class ChuxingProgressBar extends LinearLayout {

    private Context context;
    private SpringProgressView imgbg;
    private LinearLayout lltext;
    private TextView tvchuxing;
    private TextView tvspeed;
    private TextView tvStatus;

    private View view;

    public ChuxingProgressBar(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        // With this layout as root and attachToRoot true, the inflated children are added straight
        // into this LinearLayout and the call returns this layout, so initview searches its
        // children.
        view = LayoutInflater.from(context).inflate(
                R.layout.view_progressbar, ChuxingProgressBar.this, true);
        initview(view);
    }

    private void initview(View view) {
        imgbg = (SpringProgressView) view.findViewById(R.id.img_chuxing_bg);
        lltext = (LinearLayout) view.findViewById(R.id.ll_chuxing_text);
        tvchuxing = (TextView) view.findViewById(R.id.tv_chuxing);
        tvspeed = (TextView) view.findViewById(R.id.tv_speed);
        tvStatus = (TextView) view.findViewById(R.id.tv_status);
        tvStatus.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    public int getwith() {
        // Returns the declared layout width, which may be a pixel size or a negative constant such
        // as WRAP_CONTENT, not the measured width.
        return imgbg.getLayoutParams().width;
    }

    /**
     * allwidth is the progress maximum and padWidth the current value, so padWidth is expected in
     * the range 0 to allwidth.
     */
    public void setBlockWidth(int padWidth, int allwidth) {
        imgbg.setMaxCount(allwidth);
        imgbg.setCurrentCount(padWidth);
        LinearLayout.LayoutParams lp = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Places the text block 55 px left of the progress end; padWidth 200 gives a left margin
        // of 145, and any padWidth under 55 gives a negative margin.
        lp.setMargins(padWidth - 55, 0, 0, 0);
        lltext.setLayoutParams(lp);
    }

    public void setBarText(String s) {
        tvchuxing.setText(s);
    }

    public void setSpeedText(String s) {
        tvspeed.setText(s);
    }

    public void setStatusText(String s) {
        tvStatus.setText(s);
    }
}
