/*
 * Adds refresh outcome callbacks, error or completed, to the page contract.
 */
package com.selsavex.blossom.construction.reconsitution.pv_interface;

public interface SwipeLayoutReqView extends PageReqView {

    void refreshError();

    void refreshCompleted();
}
