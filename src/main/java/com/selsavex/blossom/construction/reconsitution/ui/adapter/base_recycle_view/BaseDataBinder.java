/*
 * Supplies one view type to a multi-type RecyclerView adapter. It inflates the subclass's layout
 * into a holder and hands each bind call to the subclass.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.base_recycle_view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.marshalchen.ultimaterecyclerview.multiViewTypes.DataBinder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDataBinder<T> extends DataBinder<BaseViewHolder> {
    /**
     * Never null, because the constructor substitutes an empty list when given none.
     */
    protected List<T> mDataSource;

    public BaseDataBinder(BaseMultViewRVAdapter mAdapter, List<T> dataSource) {
        super(mAdapter);
        if (dataSource == null)
            mDataSource = new ArrayList<>();
        else
            mDataSource = dataSource;
    }

    /**
     * The method should return an instance of the {@link BaseViewHolder}
     */
    @Override
    public BaseViewHolder newViewHolder(ViewGroup parent) {
        // Inflates with attachToRoot false so the RecyclerView attaches the view itself; passing
        // true makes the holder run initView and view injection.
        return getViewHolder(LayoutInflater.from(parent.getContext()).inflate(getViewHolderLayoutId(),parent,false),true);
    }
    @Override
    public void bindViewHolder(BaseViewHolder holder, int pos) {
        bindItemViewHolder(holder,pos);
    }

    protected abstract BaseViewHolder getViewHolder(View view,boolean customHeader);

    protected abstract void bindItemViewHolder(BaseViewHolder holder, int pos);

    /**
     * this method return number of items to be added. standart behavior is return 1
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    protected abstract int getViewHolderLayoutId();
}
