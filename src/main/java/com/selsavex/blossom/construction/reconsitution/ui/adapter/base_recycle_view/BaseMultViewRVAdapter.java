/*
 * Base for RecyclerView adapters that show several row types over one data list. The constructor
 * asks the subclass to fill an enum-to-binder map, then registers every entry with the inherited
 * adapter. getItemTypeEnum then names the row type for each position. Data edits append to or
 * clear the list and refresh the whole view.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.base_recycle_view;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseMultViewRVAdapter<T> extends UltimateDifferentViewTypeAdapter implements IRVAdapter {

    protected List<T> mDataSource;
    /**
     * Filled once in the constructor; its keys are the view-type enums that getItemTypeEnum
     * returns.
     */
    private Map<Enum, BaseDataBinder> mBinderMap;

    public BaseMultViewRVAdapter(List<T> dataSource) {
        if (dataSource == null)
            mDataSource = new ArrayList<>();
        else
            mDataSource = dataSource;
        mBinderMap = new HashMap<>();
        // Runs during construction, before a subclass's own field initializers, so initDataBinder
        // must not depend on subclass fields.
        initDataBinder(mBinderMap);
        putBinder();
    }

    /**
     * initialize binder map
     * @param binderMap
     */
    protected abstract void initDataBinder(Map<Enum, BaseDataBinder> binderMap);

    @Override
    public void notifyAdapter() {
        notifyDataSetChanged();
    }

    @Override
    public void clear() {
        if (mDataSource != null && mDataSource.size() > 0) {
            mDataSource.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public void setData(List list) {
        // Appends rather than replaces; a null or empty list leaves both the data and the view
        // untouched.
        if (mDataSource != null && list != null && list.size() > 0) {
            mDataSource.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public T get(int position) {
        // With a header row, adapter position 1 maps to data index 0, and position 0 returns null.
        if (customHeaderView != null) position--;
        if (mDataSource != null && position >= 0 && position < mDataSource.size())
            return mDataSource.get(position);
        else
            return null;
    }


    @Override
    public int getAdapterCount() {
        return getAdapterItemCount();
    }

    private void putBinder() {
        // HashMap iteration order is unspecified, so binders are registered in no fixed order.
        for (Map.Entry<Enum, BaseDataBinder> entry : mBinderMap.entrySet()) {
            putBinder(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public int getItemCount() {
        if (mDataSource == null)
            return 0;
        else
            return mDataSource.size();
    }

    @Override
    public int getAdapterItemCount() {
        if (mDataSource == null)
            return 0;
        else
            return mDataSource.size();
    }

    @Override
    public Enum getEnumFromPosition(int i) {
        return getItemTypeEnum(i);
    }

    @Override
    public long generateHeaderId(int position) {
        return 0;
    }

    protected abstract Enum getItemTypeEnum(int position);

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public UltimateRecyclerviewViewHolder onCreateViewHolder(ViewGroup parent) {
        return null;
    }
}
