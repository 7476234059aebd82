package com.bribevel.gdcd.home.view.pullview.internal;

import android.view.View;

/**
 * Access to the methods that set the empty view of a list.
 */
public interface EmptyViewMethodAccessor {

    /**
     * Sets the empty view, letting implementations make any changes they need.
     *
     * @param emptyView View to be set
     */
    void setEmptyView(View emptyView);

    /**
     * Performs the actual call that sets the empty view.
     *
     * @param emptyView View to be set
     */
    void setEmptyViewInternal(View emptyView);

}
