/*
 * Adds no behavior; it only lets layouts refer to the library view by this package's name.
 */
package com.bribevel.gdcd.home.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An image view that zooms with two fingers, on the photoview library's PhotoView.
 */
public class PhotoView extends uk.co.senab.photoview.PhotoView {

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
