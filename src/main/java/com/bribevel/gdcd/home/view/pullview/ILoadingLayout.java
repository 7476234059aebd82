package com.bribevel.gdcd.home.view.pullview;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * Interface that allows setter of essential properties of a LoadingLayout.
 */
public interface ILoadingLayout {

    /**
     * Setters for a LoadingLayout's texts, icon and font; callers set labels as CharSequence.
     */
    void setLastUpdatedLabel(CharSequence label);

    void setLoadingDrawable(Drawable drawable);

    void setPullLabel(CharSequence pullLabel);

    void setRefreshingLabel(CharSequence refreshingLabel);

    void setReleaseLabel(CharSequence releaseLabel);

    void setTextTypeface(Typeface tf);

}
