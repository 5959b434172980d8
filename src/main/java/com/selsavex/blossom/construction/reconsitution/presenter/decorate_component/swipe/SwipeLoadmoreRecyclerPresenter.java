/*
 * Presenter for a swipe and load-more recycler decorate component, bound to a
 * SwipeLoadmoreRecyclerView. Both of its overrides take no action.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.decorate_component.swipe;

import android.os.Bundle;

import com.selsavex.blossom.construction.reconsitution.presenter.BindViewPresenter;
import com.selsavex.blossom.construction.reconsitution.presenter.decorate_component.DecoratePresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.decorate_component.swipe.SwipeLoadmoreRecyclerView;

public class SwipeLoadmoreRecyclerPresenter extends BindViewPresenter<SwipeLoadmoreRecyclerView>
                                                    implements DecoratePresenter<SwipeLoadmoreRecyclerView> {
    /**
     * Always returns false without reading args, so every message is left to the caller.
     */
    @Override
    public boolean handleMsg(Bundle args) {
        return false;
    }

    @Override
    public void setupComponent() {

    }
}
