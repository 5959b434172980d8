/*
 * The contract between a paged list host and its callers: configuration setters, the
 * bottom-reached trigger, and loadMoreFinish and loadMoreError, the two calls that end a load.
 */
package com.selsavex.blossom.construction.reconsitution.ui.widget.loadmore;

import android.view.View;

public interface LoadMoreContainer {
    void setEventListenerListenner(LoadMoreEventListener listenner);

    void setAutoLoadMore(boolean autoLoadMore);

    void setUIControler(UIControler uiUIControler);

    void setDecorateView(View updateView);

    void onReachBottom();

    void setTipsNoMore(boolean tipsNoMore);
    void loadMoreFinish(boolean hasMore);
    void loadMoreError(int errorCode, String errorMessage);

}
