/*
 * A callback asked to fetch the next page when a container starts a load.
 */
package com.selsavex.blossom.construction.reconsitution.ui.widget.loadmore;

public interface LoadMoreEventListener {
    void onLoadMore(LoadMoreContainer container);
}
