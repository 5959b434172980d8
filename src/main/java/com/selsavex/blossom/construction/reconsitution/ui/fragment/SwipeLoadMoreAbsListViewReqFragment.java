/*
 * Builds a pull-to-refresh, load-more list page around an AbsListView. The layout from getLayoutId
 * is wrapped in a PtrSwipeRefreshLayout, and its LoadMoreListViewContainer raises the load-more
 * events. Pulling down calls onRefresh and reaching the footer calls loadMore; each first turns
 * off the other trigger, then asks the presenter for data. The presenter answers through
 * refreshCompleted or loadMoreCompleted. When the subclass allows paging, those answers turn the
 * footer on or off from the flag that refreshLoadMore last set. initView uses the views stored by
 * getContentView, so it only works after that method has run.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.exception.runtime.InitializationException;
import com.selsavex.blossom.construction.reconsitution.model.tips.TipsMsg;
import com.selsavex.blossom.construction.reconsitution.presenter.SwipeLoadMoreListReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.SwipeLoadMoreListReqMvpView;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.CommonAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.widget.loadmore.LoadMoreContainer;
import com.selsavex.blossom.construction.reconsitution.ui.widget.loadmore.LoadMoreEventListener;
import com.selsavex.blossom.construction.reconsitution.ui.widget.loadmore.LoadMoreListViewContainer;
import com.selsavex.blossom.construction.reconsitution.ui.widget.swipe.PtrSwipeRefreshLayout;
import com.selsavex.blossom.construction.reconsitution.ui.widget.tips.TipsView;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

public abstract class SwipeLoadMoreAbsListViewReqFragment<T extends SwipeLoadMoreListReqPresenter> extends PageReqFragment<T>
        implements SwipeLoadMoreListReqMvpView, TipsView.OnChangeListener {

    /**
     * Supplied by the subclass through getAdapter in initAdapter; never null once initView has
     * returned.
     */
    protected CommonAdapter mAdapter;

    /**
     * Created in code and returned as the fragment's root view; the inflated layout is its only
     * added child.
     */
    private PtrSwipeRefreshLayout mPtrFrameLayout;

    /**
     * Receives the adapter and item clicks, and is also the view tested when deciding whether a
     * pull may start a refresh.
     */
    private AbsListView mAbsListView;
    private LoadMoreListViewContainer mLoadMoreLayout;

    /**
     * True when the page last passed to refreshLoadMore was empty; checkStopLoadMore reads it to
     * keep the footer off.
     */
    private boolean mIsStopLoadMore;
    /**
     * Read once from getCanLoadMore in initView; while false, the completion callbacks leave the
     * footer in its disabled state.
     */
    private boolean mCanLoadMore;

    @Override
    protected ViewGroup getContentView(LayoutInflater inflater) {
        // Inflated without a parent, so the layout's own root layout params are not applied;
        // addView below gives it MATCH_PARENT in both directions instead.
        View view = inflater.inflate(getLayoutId(), null);
        mLoadMoreLayout = (LoadMoreListViewContainer) view.findViewById(R.id.loadmore_container);
        mLoadMoreLayout.setTipsNoMore(true);
        mLoadMoreLayout.useDefaultDecorateFooterView();
        // Each load-more event from the container goes straight to loadMore, which hands the
        // request to the presenter.
        mLoadMoreLayout.setEventListenerListenner(new LoadMoreEventListener() {
            @Override
            public void onLoadMore(LoadMoreContainer container) {
                loadMore();
            }
        });

        // The view with this id must be an AbsListView, or the cast throws ClassCastException.
        mAbsListView = (AbsListView) view.findViewById(R.id.check_can_scroll_view);

        mPtrFrameLayout = new PtrSwipeRefreshLayout(inflater.getContext());
        mPtrFrameLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Tests mAbsListView instead of the content argument, so a pull only starts a
                // refresh when the list itself is scrolled to the top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mAbsListView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                onRefresh();
            }
        });
        return mPtrFrameLayout;
    }

    @Override
    protected void initView(View v) {
        super.initView(v);
        // The footer starts disabled and is switched on only by a completion callback or
        // onChangeToContentPage.
        disableLoadmore();
        mCanLoadMore = getCanLoadMore();
        initAdapter();
    }

    private void initAdapter() {
        mAdapter = getAdapter();
        if (mAdapter == null) {
            // A null adapter stops initialization with InitializationException, because setAdapter
            // and every later callback need one.
            throw new InitializationException(mTag + " mAdapter must not be null");
        }

        mAbsListView.setAdapter(mAdapter);
    }

    public void onRefresh() {
        // Disabling load-more first means the footer can't start a page request while the refresh
        // is in flight.
        disableLoadmore();
        mPersenter.swipeRequest();
    }

    public void loadMore() {
        // Pull-to-refresh stays off until loadMoreCompleted turns it back on.
        disableSwipe();
        mPersenter.loadMoreRequest();
    }

    @Override
    public void refreshCompleted() {
        // Ends the pull-to-refresh header's refreshing state before the footer is re-evaluated.
        mPtrFrameLayout.refreshComplete();
        if (mCanLoadMore) {
            checkStopLoadMore();
        }
    }

    @Override
    public void refreshError() {

    }

    @Override
    public void loadMoreCompleted() {
        enableSwipe();
        if (mCanLoadMore) {
            checkStopLoadMore();
        }
    }

    @Override
    public void loadMoreError() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_swipe_loadmore_abslist_view;
    }

    protected void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mAbsListView.setOnItemClickListener(listener);
    }

    /**
     * Example: an empty page sets the flag to true, so the next checkStopLoadMore disables the
     * footer; a page of 20 items clears it, so the footer is enabled again.
     */
    protected void refreshLoadMore(List<?> list) {
        if (CheckUtils.checkCollectionIsEmpty(list)) {
            mIsStopLoadMore = true;
        } else {
            mIsStopLoadMore = false;
        }
    }

    private void checkStopLoadMore() {
        if (mIsStopLoadMore) {
            disableLoadmore();
        } else {
            enableLoadmore();
        }
    }

    // ----------------------------------------------------------------
    // Adapter
    // ----------------------------------------------------------------
    protected abstract CommonAdapter getAdapter();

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
        // When the tips view switches back to content, the footer is re-evaluated from the latest
        // page flag.
        if (mCanLoadMore) {
            checkStopLoadMore();
        }
    }
}
