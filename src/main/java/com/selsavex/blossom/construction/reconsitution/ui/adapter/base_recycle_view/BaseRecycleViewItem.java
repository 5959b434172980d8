/*
 * Lets an item report its own view type as an integer.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.base_recycle_view;

public interface BaseRecycleViewItem {

    int getViewType();
}
