/*
 * Puts the layout inside a pull-to-refresh layout and uses that as PageReqFragment's content, so
 * the tips frame wraps the refresh layout. A pull starts the presenter's swipeRequest, and
 * refreshCompleted or refreshError stop the indicator. Whether a pull may start is decided from
 * the scroll position of one chosen view, unless mBlockRefresh is set.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.presenter.SwipeLayoutReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.SwipeLayoutReqView;
import com.selsavex.blossom.construction.reconsitution.ui.widget.swipe.PtrSwipeRefreshLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public abstract class SwipeLayoutReqFragment<T extends SwipeLayoutReqPresenter>
        extends PageReqFragment<T> implements SwipeLayoutReqView {
    private View mCheckCanDoView;
    /**
     * Null until getContentView runs, so refreshCompleted and refreshError must not be called
     * before the view is built.
     */
    protected PtrSwipeRefreshLayout mPtrFrameLayout;
    private boolean mBlockRefresh;

    @Override
    protected View getContentView(LayoutInflater inflater) {
        View view = inflater.inflate(getLayoutId(), null);
        // The view with id check_can_scroll_view is the one whose scroll position is checked;
        // without it the whole layout is used.
        mCheckCanDoView = view.findViewById(R.id.check_can_scroll_view);
        if (mCheckCanDoView == null)
            mCheckCanDoView = view;

        mPtrFrameLayout = new PtrSwipeRefreshLayout(inflater.getContext());
        mPtrFrameLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // When mBlockRefresh is true a pull may always start a refresh, skipping the
                // scroll check.
                if (mBlockRefresh)//判断是否下拉刷新
                    return true;
                // For a list scrolled past its top the check fails, so the pull scrolls the list
                // instead of refreshing.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mCheckCanDoView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPersenter.swipeRequest();
            }
        });
        return mPtrFrameLayout;
    }

    @Override
    public void refreshCompleted() {
        mPtrFrameLayout.refreshComplete();
    }

    @Override
    public void refreshError() {
        // Error and success both just end the refresh animation; error display is left to the page
        // state.
        mPtrFrameLayout.refreshComplete();
    }

    /**
     * @return the blockRefresh
     */
    protected boolean getBlockRefresh() {
        return mBlockRefresh;
    }

    /**
     * @param blockRefresh the blockRefresh to set
     */
    protected void setBlockRefresh(boolean blockRefresh) {
        this.mBlockRefresh = blockRefresh;
    }
}
