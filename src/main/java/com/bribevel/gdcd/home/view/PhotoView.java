package com.bribevel.gdcd.home.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 可双指缩放的图片控件（基于 photoview 库的 PhotoView）。
 */
public class PhotoView extends uk.co.senab.photoview.PhotoView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
