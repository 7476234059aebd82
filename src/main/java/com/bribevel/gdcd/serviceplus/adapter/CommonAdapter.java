/*
 * Base list adapter: rows are recycled through ViewHolder and each row is filled by the subclass.
 * getView always calls the three-argument convert, which by default passes on to the two-argument
 * one. Subclasses that need the row position override the three-argument form instead.
 */
package com.bribevel.gdcd.serviceplus.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bribevel.gdcd.serviceplus.base.ViewHolder;

import java.util.List;

/**
 * Generic adapter: each row uses the layoutId layout, and subclasses fill it in convert. A null list counts as empty.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    private Context context;
    private List<T> list;
    private int layoutId;

    public CommonAdapter(Context context, List<T> list, int layoutId) {
        this.context = context;
        this.list = list;
        this.layoutId = layoutId;
    }

    /**
     * Replaces the data and refreshes.
     */
    public void setData(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change when setData reorders or replaces rows.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView brings back its old holder and child views, so convert must set
        // every field of the row, or values from another item stay visible.
        ViewHolder viewholder = ViewHolder.get(context, convertView, parent, layoutId);
        convert(viewholder, getItem(position), position);
        return viewholder.getConvertView();
    }

    /**
     * Fills one row; CommonPositionAdapter's rows also take their position.
     */
    void convert(ViewHolder viewholder, T item, int position) {
        convert(viewholder, item);
    }

    public abstract void convert(ViewHolder viewholder, T item);
}
