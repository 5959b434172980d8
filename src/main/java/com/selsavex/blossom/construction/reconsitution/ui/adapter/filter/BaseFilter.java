package com.selsavex.blossom.construction.reconsitution.ui.adapter.filter;

import com.selsavex.blossom.construction.reconsitution.model.FilterModel;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters a copy of the original list by lowercased text, so each new constraint starts again from
 * the full data.
 */
public abstract class BaseFilter<T extends FilterModel> extends ConverReslutFilter {


    /**
     * Used to protect the original value
     */
    private final Object mLock = new Object();


    /**
     * The original value
     */
    private ArrayList<T> mOriginalValues;

    /**
     * Copies the list under the lock, so later changes to the caller's list do not change what is
     * filtered.
     */
    public void setDataSource(List<T> list) {
        synchronized (mLock) {
            mOriginalValues = new ArrayList<T>(list);
        }
    }

    @Override
    final protected FilterResults performFiltering(CharSequence constraint) {
        /**
         * If the Original value has not been initialized or the amount is zero, nothing to do
         */
        if (CheckUtils.checkCollectionIsEmpty(mOriginalValues)) {
            // A null result makes publishResults skip publishing, so the adapter keeps what it
            // already shows.
            return null;
        }

        FilterResults results = new FilterResults();
        /**
         * If there is no need to filter, then use the original data
         */
        if (constraint == null || constraint.length() == 0) {
            ArrayList<T> list;
            synchronized (mLock) {
                list = new ArrayList<T>(mOriginalValues);
            }
            results.values = list;
            results.count = list.size();
            return results;
        }

        ArrayList<T> list;
        synchronized (mLock) {
            list = new ArrayList<T>(mOriginalValues);
        }
        String filterPramas = constraint.toString().toLowerCase();
        for (int i = 0; i < list.size(); i++) {
            T model = list.get(i);
            if (!model.containsStr(filterPramas)) {
                list.remove(model);
                // Step back after a removal so the element that moved into index i is also
                // checked.
                i--;
            }
        }
        results.values = list;
        results.count = list.size();
        return results;

    }

    @Override
    final protected void publishResults(CharSequence constraint, FilterResults results) {
        if (null != results) {
            publishResult((List<T>) results.values);
        }
    }

    /**
     * Used to notice AdapterView to reset the data
     */
    protected abstract void publishResult(List<T> results);
}
