/*
 * Initializes the shared image loader once per process, with the library's default configuration
 * built from the application context.
 */
package com.bribevel.gdcd.home.app;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The application: sets up the Universal Image Loader at start; screens show images through
 * mImageLoader.
 */
public class AppApplication extends Application {
    /**
     * Set only in onCreate, which runs before any activity is created.
     */
    public static ImageLoader mImageLoader;

    @Override
    public void onCreate() {
        super.onCreate();
        mImageLoader = ImageLoader.getInstance();
        mImageLoader.init(ImageLoaderConfiguration.createDefault(this));
    }
}
