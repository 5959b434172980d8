/*
 * Data and footer operations shared by the adapter bases, so callers can drive either one.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.base_recycle_view;

import android.view.View;

import java.util.List;

public interface IRVAdapter<T> {
    void setData(List<T> data);
    void clear();
    T get(int position);
    void notifyAdapter();
    int getAdapterCount();
    void setFootView(View customLoadMoreView);
}
