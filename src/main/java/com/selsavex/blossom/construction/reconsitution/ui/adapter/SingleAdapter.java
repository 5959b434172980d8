/*
 * Shows a list with one kind of item by handing every view-type, layout, holder and binding call
 * to the single LayoutItem given to append.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * adapter只处理单一条目类型的列表
 * <p>
 */
public class SingleAdapter extends BaseAdapter {
    private LayoutItem mLayoutItem;

    public SingleAdapter(Context _context) {
        super(_context);
    }

    public SingleAdapter(Context _context, List _dataSource) {
        super(_context, _dataSource);
    }

    /**
     * Call append before the adapter serves any views, since every override here uses mLayoutItem.
     * Calling it again replaces the item.
     */
    public SingleAdapter append(LayoutItem layoutItem) {
        mLayoutItem = layoutItem;
        return this;
    }

    @Override
    public final int getItemViewType(int position) {
        return mLayoutItem.declareItemType();
    }

    /**
     * Stays at the base count of one, which matches the single view type.
     */
    @Override
    public final int getViewTypeCount() {
        return super.getViewTypeCount();
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent, View view, int viewType) {
        return mLayoutItem.createViewHolder(parent, view, viewType);
    }

    @Override
    public void bindItemData2ViewHolder(ViewHolder holder, Object data) {
        mLayoutItem.bindItemData2ViewHolder(holder, data);
    }

    @Override
    public int getLayoutId(int viewType) {
        return mLayoutItem.getLayoutId(viewType);
    }
}
