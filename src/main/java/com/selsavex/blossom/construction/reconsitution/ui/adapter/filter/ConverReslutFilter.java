/*
 * Turns a chosen result into display text: a FilterModel supplies its own text through
 * convertResultToString, and any other object gets the default Filter conversion, while filtering
 * and publishing do nothing.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.filter;

import android.widget.Filter;

import com.selsavex.blossom.construction.reconsitution.model.FilterModel;

public class ConverReslutFilter extends Filter {
    @Override
    public final CharSequence convertResultToString(Object resultValue) {
        if (resultValue instanceof FilterModel) {
            return ((FilterModel)resultValue).convertResultToString();
        } else {
            return super.convertResultToString(resultValue);
        }
    }
    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        // No filtering pass builds results, so this filter matches nothing.
        return null;
    }
    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
    }
}
