package com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.List;

/**
 * AbsListView adapter over a list with one row layout. onInitViewHolder runs once when a row view
 * is created (e.g. to attach listeners), onBindViewHolder on every bind. The list is kept by
 * reference and may be null (then the adapter is empty).
 */
public abstract class CommonAdapter<T> extends android.widget.BaseAdapter implements Filterable {

    protected Context mContext;
    protected List<T> mDatas;
    protected int mLayoutId;

    public CommonAdapter(Context context, List<T> datas, int layoutId) {
        mContext = context;
        mDatas = datas;
        mLayoutId = layoutId;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T item = getItem(position);
        View oldView = convertView;
        ViewHolder holder = ViewHolder.getViewHolder(mContext, convertView, parent, getItemLayoutId(position), position);
        if (holder.getConvertView() != oldView) {
            onInitViewHolder(holder, item);
        }
        onBindViewHolder(holder, item);
        return holder.getConvertView();
    }

    /**
     * No filtering: an AutoCompleteTextView using this adapter (e.g. the saved accounts at login)
     * does not narrow the list while typing and shows all rows through showDropDown.
     */
    @Override
    public Filter getFilter() {
        return null;
    }

    /**
     * The row layout for position.
     */
    protected int getItemLayoutId(int position) {
        return mLayoutId;
    }

    /**
     * Called once for each newly created row, before its first onBindViewHolder.
     */
    public void onInitViewHolder(ViewHolder holder, T item) {
    }

    public abstract void onBindViewHolder(ViewHolder holder, T item);

    /**
     * Replaces the list (kept by reference, null allowed) and redraws.
     */
    public void setData(List<T> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    public List<T> getDataSource() {
        return mDatas;
    }

    /**
     * Appends the item, starting a list when there is none.
     */
    public void addItem(T data) {
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        mDatas.add(data);
        notifyDataSetChanged();
    }

    /**
     * Appends the items, starting a list when there is none. Nothing happens for null or no items.
     */
    public void addAll(List<T> datas) {
        if (datas == null || datas.isEmpty()) {
            return;
        }
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Removes the first item equal to data; false when it is not in the list.
     */
    public boolean deleteItem(T data) {
        if (mDatas == null || !mDatas.remove(data)) {
            return false;
        }
        notifyDataSetChanged();
        return true;
    }
}
