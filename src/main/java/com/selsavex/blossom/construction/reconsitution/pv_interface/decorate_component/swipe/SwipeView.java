/*
 * Declares the two outcomes a view can be told of after a swipe refresh: completion or error.
 */
package com.selsavex.blossom.construction.reconsitution.pv_interface.decorate_component.swipe;

public interface SwipeView {

    void refreshCompleted();

    void refreshError();
}
