/*
 * Base for single-type RecyclerView adapters with an optional header and a load-more footer over a
 * list it owns. Subclasses supply the row layout, the holder factory and onBindItemViewHolder.
 * This class maps adapter positions to list indices, skipping the header slot, and refreshes the
 * whole view after each data change.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.base_recycle_view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRVAdapter<T> extends UltimateViewAdapter<BaseViewHolder> implements IRVAdapter<T>{
    private List<T> mDataSource;

    public BaseRVAdapter(List<T> dataSource){
        mDataSource = dataSource;
        if(mDataSource == null){
            mDataSource = new ArrayList<>();
        }else{
            mDataSource = dataSource;
        }
    }

    @Override
    public void setData(List<T> list) {
        // A null or empty list clears the existing data instead of appending; a non-empty list is
        // added after the current items.
        if(mDataSource == null || list == null || list.size() <= 0){
            clear();
            return;
        }
        mDataSource.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);

        // view type 2 is the footer
        if(viewType==2 && getAdapterItemCount()==0){
            // Forces the footer visible only when the list has no data rows.
            holder.itemView.setVisibility(View.VISIBLE);
        }
        return holder;

    }

    @Override
    public void clear(){
        if(mDataSource != null && mDataSource.size() > 0){
            mDataSource.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public T get(int position) {
        // The header occupies adapter position 0, so the position shifts down by one before
        // indexing.
        if(customHeaderView != null) position--;
        if(mDataSource != null && position < mDataSource.size() && position >=0)
            return mDataSource.get(position);
        else
            return null;
    }

    @Override
    public void notifyAdapter() {
        notifyDataSetChanged();
    }



    @Override
    public int getAdapterCount() {
        return getAdapterItemCount();
    }

    protected abstract BaseViewHolder getViewHolder(View view,boolean customHeader);
    public List<T> getDataSource(){
        return mDataSource;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent){
        // Inflates without attaching; the true flag makes the holder run initView and view
        // injection, while getViewHolder(View) passes false and skips both.
        return getViewHolder(LayoutInflater.from(parent.getContext()).inflate(getViewHolderLayoutId(),parent,false),true);
    }

    protected abstract int getViewHolderLayoutId();

    public void add(T item,int position){
        // Accepts positions up to the current size, so a position equal to the size appends the
        // item at the end.
        if(item != null && getAdapterItemCount() >= position){
            insert(mDataSource,item,position);
        }
    }

    public void remove(int position){
        if(position >= getItemCount())
            return;
        remove(mDataSource,position);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Binds only real data rows. With a header and three items, positions 1 to 3 pass, while 0
        // and 4 return early; without a header, 0 to 2 pass. The subclass receives the raw adapter
        // position, so it should read items through get.
        if(position >= getItemCount() || (customHeaderView != null?position > mDataSource.size():position >= mDataSource.size()) || (customHeaderView != null && position<=0))
            return;
        onBindItemViewHolder(holder,position);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }
    protected abstract void onBindItemViewHolder(BaseViewHolder holder, int position);

    @Override
    public BaseViewHolder getViewHolder(View view) {
        return getViewHolder(view,false);
    }

    @Override
    public int getAdapterItemCount(){
        if(mDataSource == null)
            return 0;
        else
            return mDataSource.size();
    }

    @Override
    public void setFootView(View customLoadMoreView) {
        setCustomLoadMoreView(customLoadMoreView);
    }

    @Override
    public long generateHeaderId(int position) {
        return -1;
    }


}
