/*
 * Changes only how the grid measures; scrolling and item handling stay GridView's own.
 */
package com.bribevel.gdcd.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView for use inside a scrolling page: measured at its full content height, so all rows show at once.
 */
public class MainGridView extends GridView {

    public MainGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a very large bound lets GridView take the height of all rows. The shift
        // keeps the size within the bits a MeasureSpec has for size, since the top two bits hold
        // the mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
