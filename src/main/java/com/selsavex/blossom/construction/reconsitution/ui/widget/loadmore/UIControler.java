/*
 * Footer drawing callbacks, one per load state, each given the container whose state changed.
 */
package com.selsavex.blossom.construction.reconsitution.ui.widget.loadmore;

public interface UIControler {
    void onLoading(LoadMoreContainer container);

    void onWaitToLoadMore(LoadMoreContainer container);

    void onLoadError(LoadMoreContainer container, int errorCode, String errorMessage);

    void onTipsNoMore(LoadMoreContainer container);

    void onDisableEnable(LoadMoreContainer container);
}
