/*
 * Extends SwipeView with two load-more outcome callbacks, one for completion and one for error.
 */
package com.selsavex.blossom.construction.reconsitution.pv_interface.decorate_component.swipe;

public interface SwipeLoadmoreRecyclerView extends SwipeView{

    void loadMoreCompleted();

    void loadMoreError();
}
