/*
 * Stand-in for com.gc.materialdesign.views.ProgressBarDeterminate from the MaterialDesign library
 * (navasmdc/MaterialDesignLibrary), which is not served by any Maven repository. It hands on to
 * android.widget.ProgressBar in the horizontal style, so setMax(int) and setProgress(int) work as
 * UpdateDialog and the update_dialog layout use them.
 */
package com.gc.materialdesign.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A determinate horizontal progress bar.
 */
public class ProgressBarDeterminate extends ProgressBar {

    public ProgressBarDeterminate(Context context, AttributeSet attrs) {
        // Unlike the library's own view, its custom XML attributes such as colour are ignored
        // here.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
