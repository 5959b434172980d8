/*
 * Connects a BaseAdapter to BaseFilter: the constructor seeds the filter with a copy of the
 * adapter's current data, and each filtered result list is pushed back through the adapter's
 * setDataSource.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.filter;

import com.selsavex.blossom.construction.reconsitution.model.FilterModel;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.BaseAdapter;

import java.util.List;

@SuppressWarnings("unchecked")
public class AdapterFilter<T extends FilterModel> extends BaseFilter<T> {

    BaseAdapter mAdapter;

    public AdapterFilter(BaseAdapter adapter) {
        mAdapter = adapter;
        setDataSource(mAdapter.getDataSource());
    }


    @Override
    protected void publishResult(List<T> results) {
        mAdapter.setDataSource(results);
    }
}
