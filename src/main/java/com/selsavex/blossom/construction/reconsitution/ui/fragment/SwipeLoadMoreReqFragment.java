/*
 * Builds a RecyclerView list page whose layout from getLayoutId is wrapped in a
 * PtrSwipeRefreshLayout, with a LoadMoreRecyclerViewContainer raising load-more events.
 * getContentView only inflates and stores the views. initView then wires the pull handler, the
 * load-more listener, the layout manager and the adapter, so it relies on getContentView having
 * run first. Refresh and load-more each turn off the other gesture and call the presenter. The
 * completion and error callbacks restore the gestures and let checkStopLoadMore, which acts only
 * when getCanLoadMore allowed paging, switch the footer from the flag that refreshLoadMore set.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.exception.runtime.InitializationException;
import com.selsavex.blossom.construction.reconsitution.model.tips.TipsMsg;
import com.selsavex.blossom.construction.reconsitution.presenter.SwipeLoadMoreListReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.SwipeLoadMoreListReqMvpView;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.BaseAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.widget.loadmore.LoadMoreContainer;
import com.selsavex.blossom.construction.reconsitution.ui.widget.loadmore.LoadMoreEventListener;
import com.selsavex.blossom.construction.reconsitution.ui.widget.loadmore.LoadMoreRecyclerViewContainer;
import com.selsavex.blossom.construction.reconsitution.ui.widget.swipe.PtrSwipeRefreshLayout;
import com.selsavex.blossom.construction.reconsitution.ui.widget.tips.TipsView;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

public abstract class SwipeLoadMoreReqFragment<T extends SwipeLoadMoreListReqPresenter> extends PageReqFragment<T>
        implements SwipeLoadMoreListReqMvpView, TipsView.OnChangeListener {

    /**
     * Supplied by getAdapter; its getRecyclerAdapter goes to the RecyclerView, and the same object
     * is handed to the load-more container.
     */
    protected BaseAdapter mAdapter;

    private PtrSwipeRefreshLayout mPtrFrameLayout;

    /**
     * The view with id check_can_scroll_view; it is protected so that subclasses can reach it.
     */
    protected RecyclerView mRecyclerView;
    private LoadMoreRecyclerViewContainer mLoadMoreLayout;

    /**
     * True after refreshLoadMore receives an empty page; checkStopLoadMore then disables the
     * footer.
     */
    private boolean mIsStopLoadMore;
    /**
     * Read in initView; while false, checkStopLoadMore does nothing and loadMoreError shows no
     * footer error.
     */
    private boolean mCanLoadMore;

    @Override
    protected ViewGroup getContentView(LayoutInflater inflater) {
        View view = inflater.inflate(getLayoutId(), null);
        mLoadMoreLayout = (LoadMoreRecyclerViewContainer) view.findViewById(R.id.loadmore_container);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.check_can_scroll_view);

        mPtrFrameLayout = new PtrSwipeRefreshLayout(inflater.getContext());
        mPtrFrameLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return mPtrFrameLayout;
    }

    @Override
    protected void initView(View v) {
        super.initView(v);
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when mRecyclerView can't scroll further up; the
                // content argument is not used.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecyclerView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                onRefresh();
            }
        });

        mLoadMoreLayout.setTipsNoMore(true);
        mLoadMoreLayout.useDefaultDecorateFooterView();
        mLoadMoreLayout.setEventListenerListenner(new LoadMoreEventListener() {
            @Override
            public void onLoadMore(LoadMoreContainer container) {
                // Each load-more event from the container goes to loadMore, which turns swipe off
                // and calls the presenter.
                loadMore();
            }
        });

        // The footer starts disabled before mCanLoadMore is read, so it stays off until a callback
        // enables it.
        disableLoadmore();
        mCanLoadMore = getCanLoadMore();
        // The layout manager is set before the adapter is attached in initAdapter.
        mRecyclerView.setLayoutManager(getLayoutManager(getActivity()));
        initAdapter();
    }

    private void initAdapter() {
        mAdapter = getAdapter();
        if (mAdapter == null) {
            // A null adapter stops initialization with InitializationException, because both
            // setAdapter calls below need one.
            throw new InitializationException(mTag + " initAdapter(): mAdapter must not be null");
        }

        mRecyclerView.setAdapter(mAdapter.getRecyclerAdapter());
        mLoadMoreLayout.setAdapter(mAdapter);
    }

    public void onRefresh() {
        disableLoadmore();
        mPersenter.swipeRequest();
    }

    public void loadMore() {
        disableSwipe();
        mPersenter.loadMoreRequest();
    }

    @Override
    public void refreshCompleted() {
        mPtrFrameLayout.refreshComplete();
        checkStopLoadMore();
    }

    @Override
    public void refreshError() {
        // A failed refresh also ends the header, then re-applies the flag from the last page,
        // which the error leaves unchanged.
        mPtrFrameLayout.refreshComplete();
        checkStopLoadMore();
    }

    @Override
    public void loadMoreCompleted() {
        // Restores the swipe gesture that loadMore turned off.
        enableSwipe();
        checkStopLoadMore();
    }

    @Override
    public void loadMoreError() {
        enableSwipe();
        if (mCanLoadMore) {
            // Swipe is restored even when paging is off, but only paged lists show the error in
            // the footer.
            mLoadMoreLayout.loadMoreError(-1, null);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_swipe_loadmore_recycle_view;
    }

    // ----------------------------------------------------------------
    // Layout Manager
    // ----------------------------------------------------------------
    protected RecyclerView.LayoutManager getLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    // ----------------------------------------------------------------
    // Stop loadmore listener
    // ----------------------------------------------------------------
    protected void refreshLoadMore(List<?> list) {
        // Example: an empty page sets the stop flag and the next check disables the footer; a page
        // with items clears it and the footer is enabled.
        if (CheckUtils.checkCollectionIsEmpty(list)) {
            mIsStopLoadMore = true;
        } else {
            mIsStopLoadMore = false;
        }
    }

    private void checkStopLoadMore() {
        // The paging gate lives here, so every caller, including the error and tips callbacks, is
        // filtered by getCanLoadMore.
        if (mCanLoadMore) {
            if (mIsStopLoadMore) {
                disableLoadmore();
            } else {
                enableLoadmore();
            }
        }
    }

    // ----------------------------------------------------------------
    // Adapter
    // ----------------------------------------------------------------
    protected abstract BaseAdapter getAdapter();

    protected abstract boolean getCanLoadMore();

    // ----------------------------------------------------------------
    // Swipe refresh
    // ----------------------------------------------------------------
    private void disableLoadmore() {
        mLoadMoreLayout.loadMoreFinish(false);
    }

    private void enableLoadmore() {
        mLoadMoreLayout.loadMoreFinish(true);
    }

    private void disableSwipe() {
        mPtrFrameLayout.setPullToRefresh(false);
    }

    private void enableSwipe() {
        mPtrFrameLayout.setPullToRefresh(true);
    }

    // ----------------------------------------------------------------
    // TipsView Change Listener
    // ----------------------------------------------------------------
    @Override
    protected TipsView.OnChangeListener getHintPageOnChangeListener() {
        // Returns itself so that tips-page changes reach the onChangeTo callbacks below.
        return this;
    }

    @Override
    public void onChangeToEmptyPage(View view, TipsMsg tipsMsg) {

    }

    @Override
    public void onChangeToErrorPage(View view, TipsMsg tipsMsg) {

    }

    @Override
    public void onChangeToLoadPage(View view) {

    }

    @Override
    public void onChangeToContentPage() {
        // Switching back to the content page re-applies the stop flag to the footer.
        checkStopLoadMore();
    }
}
