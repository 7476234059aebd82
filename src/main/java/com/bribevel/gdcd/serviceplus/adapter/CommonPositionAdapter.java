package com.bribevel.gdcd.serviceplus.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bribevel.gdcd.serviceplus.base.ViewHolder;

import java.util.List;

/**
 * Like CommonAdapter, but convert also gets the row position; the list must not be null.
 */
public abstract class CommonPositionAdapter<T> extends BaseAdapter {
    private Context context;
    private List<T> list;
    private int layoutId;

    public CommonPositionAdapter(Context context, List<T> list, int layoutId) {
        this.context = context;
        this.list = list;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewholder = ViewHolder.get(context, convertView, parent, layoutId);
        convert(viewholder, getItem(position), position);
        return viewholder.getConvertView();
    }

    public abstract void convert(ViewHolder viewholder, T item, int position);
}
