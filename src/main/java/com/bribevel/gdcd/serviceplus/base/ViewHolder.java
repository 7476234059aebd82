/*
 * Binds one inflated row view to a cache of its child views. The adapter calls get with the
 * recycled view. A new holder inflates the layout and stores itself in the view's tag, so later
 * calls find it there. The setters look up children through getView, which searches the row only
 * the first time for each id.
 */
package com.bribevel.gdcd.serviceplus.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribevel.base_lib.utils.ImageUtil;
import com.bribevel.gdcd.home.app.AppApplication;

/**
 * Row holder for the generic adapters: the row view is inflated once, and child views found are cached.
 */
public class ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<View>();
    private final View mConvertView;

    private ViewHolder(Context context, ViewGroup parent, int layoutId) {
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // get reads this tag back, so rows must come from this constructor; a view carrying
        // another kind of tag would fail the cast in get.
        mConvertView.setTag(this);
    }

    /**
     * Creates a holder when there is no reusable row view, otherwise returns the one stored in its tag.
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId);
        }
        return (ViewHolder) convertView.getTag();
    }

    private <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked cast: the caller's variable type decides T, so a view of the wrong type throws
        // ClassCastException in the setter that asked for it.
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public void setText(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
    }

    public void setImageResource(int viewId, int resId) {
        ImageView iv = getView(viewId);
        iv.setImageResource(resId);
    }

    /**
     * Shows a network image through the image loader.
     */
    public void setImageHttpURI(int viewId, String url) {
        ImageView iv = getView(viewId);
        AppApplication.mImageLoader.displayImage(url, iv, ImageUtil.options);
    }
}
