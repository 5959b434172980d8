/*
 * A contract for one item source that can back either an android.widget.BaseAdapter or a
 * RecyclerView.Adapter. getItemViewType gives a position's view type, which then selects the
 * layout id and the holder.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface Adapter<T, V extends ViewHolder> {
    int getViewTypeCount();

    int getItemViewType(int position);

    int getLayoutId(int viewType);

    V createViewHolder(ViewGroup parent, View view, int viewType);

    /**
     * Fills an existing holder with one item's data.
     */
    void bindItemData2ViewHolder(V holder, T data);

    int getCount();

    T getItem(int position);

    long getItemId(int position);

    android.widget.BaseAdapter getAbsAdapter();

    RecyclerView.Adapter<V> getRecyclerAdapter();
}
