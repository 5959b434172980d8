package com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view;

import android.content.Context;

import java.util.List;

/**
 * CommonAdapter whose rows use different layouts, chosen per item by a MultiItemTypeSupport.
 * Holders tell the layout they were made from through getLayoutId.
 */
public abstract class MultiItemCommonAdapter<T> extends CommonAdapter<T> {

    protected MultiItemTypeSupport<T> mMultiItemTypeSupport;

    public MultiItemCommonAdapter(Context context, List<T> datas, MultiItemTypeSupport<T> multiItemTypeSupport) {
        super(context, datas, 0);
        mMultiItemTypeSupport = multiItemTypeSupport;
    }

    @Override
    public int getViewTypeCount() {
        return mMultiItemTypeSupport.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        return mMultiItemTypeSupport.getItemViewType(position, getItem(position));
    }

    @Override
    protected int getItemLayoutId(int position) {
        return mMultiItemTypeSupport.getLayoutId(position, getItem(position));
    }
}
