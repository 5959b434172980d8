/*
 * Describes one item kind: its view type, the data class and the test that select it, and its
 * layout, holder creation and binding.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

public interface LayoutItem<T, V extends ViewHolder> {
    int declareItemType();

    Class<T> getDataClass();

    boolean isDeclareItemType(T data);

    V createViewHolder(ViewGroup viewGroup, View view, int i);

    void bindItemData2ViewHolder(V viewHolder, T t);

    int getLayoutId(int i);
}
