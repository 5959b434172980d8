/*
 * Lists filter entries, each showing its name and the number of project ids it holds. The
 * constructor stores the list it receives as it is. setData turns null into an empty list, and
 * clearData always installs a fresh empty list. Both call notifyDataSetChanged so the list view
 * redraws.
 */
package com.selsavex.blossom.construction.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.modle.imple.FilterBeanItem;

import java.util.ArrayList;

public class FilterListAdapter extends BaseAdapter {

    private ArrayList<FilterBeanItem> mDataList;
    private Context mContext;

    public FilterListAdapter(Context mContext, ArrayList<FilterBeanItem> dataList) {
        this.mContext = mContext;
        this.mDataList = dataList;
    }

    /**
     * After this call mDataList is never null, so getCount can call size() on it directly.
     */
    public void setData(ArrayList<FilterBeanItem> dataList) {
        mDataList = dataList == null ? new ArrayList<FilterBeanItem>() : dataList;
        notifyDataSetChanged();
    }

    public void clearData() {
        mDataList = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public FilterBeanItem getItem(int i) {
        // Only indexes at or past the end return null, and getView skips binding in that case.
        if(i<mDataList.size())
           return mDataList.get(i);
        else
            return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            // The view is inflated with no parent, so the root of filter_project_list_item gets no
            // layout parameters from the list.
            view = View.inflate(mContext, R.layout.filter_project_list_item, null);
            viewHolder = new ViewHolder();
            viewHolder.mFilterItemNameTv = (TextView) view.findViewById(R.id.filter_item_tv);
            viewHolder.mFilterCountTv = (TextView) view.findViewById(R.id.filter_count_tv);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        FilterBeanItem item = getItem(i);
        if(item != null) {
            viewHolder.mFilterItemNameTv.setText(item.getName());
            // The count shown is the size of the entry's project id list, turned into text by
            // adding an empty string. For example, three ids show "3".
            viewHolder.mFilterCountTv.setText(item.getProject_ids().size()+"");
        }

        return view;
    }

    private static class ViewHolder {
        TextView mFilterItemNameTv;
        TextView mFilterCountTv;
    }
}
