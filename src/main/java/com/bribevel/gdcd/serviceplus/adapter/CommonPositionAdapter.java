/*
 * Gives subclasses the row position: the two-argument convert is final and empty, and the
 * three-argument one is redeclared abstract so every subclass must implement it.
 */
package com.bribevel.gdcd.serviceplus.adapter;

import android.content.Context;

import com.bribevel.gdcd.serviceplus.base.ViewHolder;

import java.util.List;

/**
 * Like CommonAdapter, but convert also gets the row position.
 */
public abstract class CommonPositionAdapter<T> extends CommonAdapter<T> {

    public CommonPositionAdapter(Context context, List<T> list, int layoutId) {
        super(context, list, layoutId);
    }

    /**
     * Not called: CommonAdapter fills each row through the form with its position.
     */
    @Override
    public final void convert(ViewHolder viewholder, T item) {
    }

    @Override
    public abstract void convert(ViewHolder viewholder, T item, int position);
}
