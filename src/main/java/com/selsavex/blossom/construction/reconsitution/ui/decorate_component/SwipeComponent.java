/*
 * Wraps the child view in a pull-to-refresh layout that allows a pull only when a chosen view is
 * scrolled to its top. In this class, the callback for the start of a refresh and the completion
 * callbacks do nothing.
 */
package com.selsavex.blossom.construction.reconsitution.ui.decorate_component;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.presenter.decorate_component.swipe.SwipePresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.decorate_component.swipe.SwipeView;
import com.selsavex.blossom.construction.reconsitution.ui.widget.swipe.PtrSwipeRefreshLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class SwipeComponent extends DecorateComponent<SwipePresenter> implements SwipeView {

    PtrSwipeRefreshLayout mPtrFrameLayout;

    private View mCheckCanDoView;

    private boolean mBlockRefresh;

    @Override
    public SwipePresenter buildPresenter() {
        return new SwipePresenter();
    }

    @Override
    public View decorateChildView(LayoutInflater inflater, View childView) {

        // If the child has a descendant with id check_can_scroll_view, that view's scroll position
        // is checked; otherwise the whole child is checked.
        mCheckCanDoView = (View) childView.findViewById(R.id.check_can_scroll_view);
        if (mCheckCanDoView == null) {
            mCheckCanDoView = childView;
        }

        mPtrFrameLayout = new PtrSwipeRefreshLayout(inflater.getContext());
        mPtrFrameLayout.addView(childView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // While mBlockRefresh is set, the pull is allowed without checking the scroll
                // position.
                if (mBlockRefresh) {
                    return true;
                }
                // Returns true only when the checked view cannot scroll further up, so a pull does
                // not compete with a list that is partway through its content.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mCheckCanDoView, header);
            }
        });

        return mPtrFrameLayout;
    }

    @Override
    public void refreshCompleted() {
        // do nothing
    }

    @Override
    public void refreshError() {
        // do nothing
    }
}
