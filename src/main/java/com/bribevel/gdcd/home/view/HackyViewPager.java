/*
 * A ViewPager that catches the IllegalArgumentException its touch interception can throw, and
 * treats that event as not intercepted.
 */
package com.bribevel.gdcd.home.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager for image browsing: pinch-zooming a PhotoView can make ViewPager throw IllegalArgumentException
 * (pointerIndex out of range); it is caught here so the app does not crash.
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            // Returning false leaves the event with the child view, so the pager does not start a
            // swipe on it.
            return false;
        }
    }
}
