/*
 * Adds load-more error and completion callbacks to the swipe-refresh contract.
 */
package com.selsavex.blossom.construction.reconsitution.pv_interface;

public interface SwipeLoadMoreListReqMvpView extends SwipeLayoutReqView {

    void loadMoreError();

    void loadMoreCompleted();
}
