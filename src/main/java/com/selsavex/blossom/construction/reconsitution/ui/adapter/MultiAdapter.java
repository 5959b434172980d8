/*
 * Lets one BaseAdapter show several kinds of item by sending each step to a registered LayoutItem
 * keyed by its declared view type. An item's data picks its type, and that type picks the layout,
 * holder creation and binding.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.selsavex.blossom.construction.reconsitution.exception.runtime.IllegalReturnValueException;

import java.util.List;

/**
 * adapter能处理多种条目类型的列表
 *
 * <p>由于每个条目的视图的数据模型、视图层类型、xml布局，都有所差别，这里按条目类型交给对应的 LayoutItem 分别管理
 */
public class MultiAdapter extends BaseAdapter {
    private SparseArray<LayoutItem> mLayoutItems = new SparseArray<>();

    public MultiAdapter(Context _context) {
        super(_context);
    }

    public MultiAdapter(Context _context, List _dataSource) {
        super(_context, _dataSource);
    }

    public MultiAdapter append(LayoutItem layoutItem) {

        if (layoutItem == null) {
            return this;
        }

        // SparseArray.append falls back to a put when the key already exists, so a second
        // LayoutItem with the same type replaces the first.
        mLayoutItems.append(layoutItem.declareItemType(), layoutItem);
        return this;
    }

    @Override
    public final int getItemViewType(int position) {
        Object data = getItem(position);
        LayoutItem layoutItem;

        // LayoutItems are tried in ascending type order. The first whose data class fits and whose
        // own test accepts the item wins, and no match throws.
        for (int i = 0; i < mLayoutItems.size(); i++) {
            int key = mLayoutItems.keyAt(i);
            layoutItem = mLayoutItems.get(key);

            if (layoutItem.getDataClass().isAssignableFrom(data.getClass()) && layoutItem.isDeclareItemType(data)) {
                return key;
            }
        }

        throw new IllegalReturnValueException("mLayoutItems don't contain it what getItemViewType(" + position + ") itemType");
    }

    @Override
    public final int getViewTypeCount() {
        return mLayoutItems.size();
    }

    @Override
    public final ViewHolder createViewHolder(ViewGroup parent, View view, int viewType) {
        return mLayoutItems.get(viewType).createViewHolder(parent, view, viewType);
    }

    @Override
    public final void bindItemData2ViewHolder(ViewHolder holder, Object data) {
        // Routes by the type the holder reports, so binding goes to the LayoutItem for the type
        // the holder was created with.
        mLayoutItems.get(holder.getViewType()).bindItemData2ViewHolder(holder, data);
    }

    @Override
    public final int getLayoutId(int viewType) {
        return mLayoutItems.get(viewType).getLayoutId(viewType);
    }
}
