/*
 * Builds a list page on an UltimateRecyclerView created in code, which supplies both the default
 * swipe refresh and the load-more trigger. In initView the fragment registers itself as both
 * listeners. onRefresh and loadMore hand requests to the presenter, and each first turns off the
 * other gesture. isLoadingMore rejects repeated loadMore calls until loadMoreCompleted clears it.
 * Completion callbacks stop the spinner or restore swipe, then, when getCanLoadMore allowed
 * paging, enable or disable load-more from the flag set by refreshStopLoadMoreCount.
 * setScrolledBottomListener adds a separate scroll listener that tracks direction and the last
 * visible position to report when the bottom is reached.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.exception.runtime.InitializationException;
import com.selsavex.blossom.construction.reconsitution.model.tips.TipsMsg;
import com.selsavex.blossom.construction.reconsitution.presenter.SwipeLoadMoreListReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.SwipeLoadMoreListReqMvpView;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_recycle_view.BaseMultViewRVAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_recycle_view.BaseRVAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_recycle_view.IRVAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.widget.tips.TipsView;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import java.util.List;

public abstract class SwipeLoadMoreRecyclerReqFragment<T extends SwipeLoadMoreListReqPresenter> extends PageReqFragment<T>
        implements SwipeRefreshLayout.OnRefreshListener, SwipeLoadMoreListReqMvpView,
        UltimateRecyclerView.OnLoadMoreListener, TipsView.OnChangeListener {

    /**
     * Set in initAdapter; it must be a BaseMultViewRVAdapter or a BaseRVAdapter, because
     * initAdapter casts it to one of the two.
     */
    protected IRVAdapter mAdapter;

    /**
     * Root view returned by getContentView; initView, the toggles and the bottom listener all act
     * on it.
     */
    protected UltimateRecyclerView mRecyclerView;

    /**
     * Set by loadMore and cleared only in loadMoreCompleted; while it is true, further loadMore
     * calls return at once without a request.
     */
    private boolean isLoadingMore;

    /**
     * True after refreshStopLoadMoreCount receives an empty page; checkStopLoadMore then disables
     * load-more.
     */
    private boolean mIsStopLoadMore;
    /**
     * Read once from getCanLoadMore in initView; while false, the callbacks never re-enable
     * load-more.
     */
    private boolean mCanLoadMore;

    // ---------------------------
    // StopLoadMore Listener
    // ---------------------------
    private int mCount;
    private int mCurrentScrollState = 0; // 停止状态为：SCROLL_STATE_IDLE=0
    /**
     * Updated on every onScrolled from LinearLayoutManager.findLastVisibleItemPosition and
     * compared with the item count in onScrollStateChanged.
     */
    private int mLastVisibleItemPosition;
    /**
     * Armed when scrolling goes idle after a dy > 0 scroll, and consumed the first time
     * onScrolledBottomBefore fires.
     */
    private boolean mShowBottomToast;
    /**
     * Reflects only the sign of the most recent onScrolled dy: true for dy > 0, false for zero or
     * negative.
     */
    private boolean mIsScrollToUp;

    @Override
    protected ViewGroup getContentView(LayoutInflater inflater) {
        mRecyclerView = new UltimateRecyclerView(inflater.getContext());
        return mRecyclerView;
    }

    /**
     * No layout is inflated, because getContentView builds the view in code; final so that
     * subclasses can't supply one.
     */
    @Override
    protected final int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView(View v) {
        super.initView(v);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setLayoutManager(getLayoutManager(getActivity()));
        // Registers this fragment as the OnRefreshListener, so a swipe calls onRefresh.
        mRecyclerView.setDefaultOnRefreshListener(this);
        // Registers this fragment as the OnLoadMoreListener, so reaching the end calls
        // loadMore(int, int).
        mRecyclerView.setOnLoadMoreListener(this);
        mRecyclerView.setEmptyView(R.layout.view_recycle_view_empty);

        mCanLoadMore = getCanLoadMore();
        // Must run before the footer line below and before disableLoadmore, which both use the
        // adapter.
        initAdapter();
        // Load-more starts disabled and is turned on only by checkStopLoadMore after data arrives.
        disableLoadmore();
        //默认加载更多布局
        mAdapter.setFootView(LayoutInflater.from(getActivity()).inflate(R.layout.view_loadmore_default_decorate_foot, null));
    }

    private void initAdapter() {
        mAdapter = getAdapter();
        if (mAdapter == null) {
            // A null adapter stops initialization with InitializationException, because setAdapter
            // and the footer setup need one.
            throw new InitializationException(mTag + " mAdapter must not be null");
        }

        // Any adapter that is not a BaseMultViewRVAdapter is cast to BaseRVAdapter, so other
        // IRVAdapter types throw ClassCastException here.
        if (mAdapter instanceof BaseMultViewRVAdapter) {
            mRecyclerView.setAdapter((BaseMultViewRVAdapter)mAdapter);
        } else {
            mRecyclerView.setAdapter((BaseRVAdapter)mAdapter);
        }
    }

    @Override
    public void onRefresh() {
        // Load-more is turned off so that a page request can't start during a refresh.
        disableLoadmore();
        mPersenter.swipeRequest();
    }

    @Override
    public void loadMore(final int itemsCount, final int maxLastVisiblePosition) {
        // Both arguments are ignored; the guard keeps repeated triggers from sending more than one
        // page request at a time.
        if (isLoadingMore) return;
        isLoadingMore = true;

        disableSwipe();
        mPersenter.loadMoreRequest();
    }

    @Override
    public void refreshCompleted() {
        // Stops the swipe spinner before load-more is re-evaluated.
        mRecyclerView.setRefreshing(false);
        if (mCanLoadMore) {
            checkStopLoadMore();
        }
    }

    @Override
    public void refreshError() {

    }

    @Override
    public void loadMoreCompleted() {
        // Restores the swipe gesture that loadMore turned off.
        enableSwipe();
        if (mCanLoadMore) {
            checkStopLoadMore();
        }
        // Cleared last, once the footer state has been settled, so the next load-more trigger is
        // accepted again.
        isLoadingMore = false;
    }

    @Override
    public void loadMoreError() {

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
    protected void refreshStopLoadMoreCount(List<?> list) {
        // Example: an empty page sets the stop flag, so the next checkStopLoadMore disables
        // load-more; a non-empty page clears it and load-more is re-enabled.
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
    protected abstract IRVAdapter getAdapter();

    protected abstract boolean getCanLoadMore();

    // ----------------------------------------------------------------
    // Swipe refresh
    // ----------------------------------------------------------------
    private void disableLoadmore() {
        mRecyclerView.disableLoadmore();
    }

    private void enableLoadmore() {
        // Each re-enable inflates a new default footer view and passes it to the recycler view.
        mRecyclerView.reenableLoadmore(LayoutInflater.from(getActivity()).inflate(R.layout.view_loadmore_default_decorate_foot, null));
    }

    private void disableSwipe() {
        mRecyclerView.enableDefaultSwipeRefresh(false);
    }

    private void enableSwipe() {
        mRecyclerView.enableDefaultSwipeRefresh(true);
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
        // Switching back to the content page re-applies the stop flag to load-more.
        if (mCanLoadMore) {
            checkStopLoadMore();
        }
    }

    @Override
    public ParameterMap getLaunchPageParameter() {
        return null;
    }

    // ----------------------------------------------------------------
    // Interface
    // ----------------------------------------------------------------
    public interface ScrolledBottomListener {
        /**
         * 滑动到底部，在底部即将显示Snack Toast
         */
        public void onScrolledBottomBefore();

        /**
         * Scrolled to bottom
         */
        public void onScrolledBottom();
    }

    /**
     * 监听滑动到底部事件
     * @param scrolledBottomListener
     */
    public void setScrolledBottomListener(final ScrolledBottomListener scrolledBottomListener) {
        // Every call adds another scroll listener and earlier ones stay registered; mRecyclerView
        // must already exist, so call this after getContentView.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                mCurrentScrollState = newState;

                // The counts are read on every state change, but only the idle and dragging states
                // below act on them.
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int childCount = layoutManager.getChildCount();
                int layoutManagerItemCount = layoutManager.getItemCount();

                // scrolled to bottom BEFORE
                if (mIsScrollToUp &&
                        mCurrentScrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    // A stop that follows a dy > 0 scroll arms the one-shot "before" callback.
                    mShowBottomToast = true;
                }

                // scrolled to bottom BEFORE
                if (mShowBottomToast &&
                        mCurrentScrollState == RecyclerView.SCROLL_STATE_IDLE &&
                        mLastVisibleItemPosition >= layoutManagerItemCount - 1 &&
                        scrolledBottomListener != null) {
                    // Disarming first makes onScrolledBottomBefore fire once per arming. Example:
                    // with 20 items, a stop at last visible position 19 meets 19 >= 20 - 1 and
                    // fires.
                    mShowBottomToast = false;

                    scrolledBottomListener.onScrolledBottomBefore();
                }

                // scrolled to bottom
                if (childCount > 0 && mCurrentScrollState == RecyclerView.SCROLL_STATE_DRAGGING
                        && mLastVisibleItemPosition >= layoutManagerItemCount - 1) { // 后者为 滑到底部
                    // Counts drag starts made while the last item is visible; mCount is reset only
                    // when the callback fires.
                    mCount++;
                    // Example: the first drag at the bottom makes mCount 1 and nothing happens; a
                    // second drag, with the previous onScrolled dy > 0, fires onScrolledBottom and
                    // resets mCount to 0.
                    if (mCount > 1 &&
                            mIsScrollToUp) { // 确保从上往下滑动
                        if (scrolledBottomListener != null) {
                            scrolledBottomListener.onScrolledBottom();
                        }
                        mCount = 0;
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // 是否在下滑
                if (dy > 0) {
                    // dy > 0 means the content moved toward later items.
                    mIsScrollToUp = true;
                } else {
                    mIsScrollToUp = false;
                }

                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Cast to LinearLayoutManager; the position is stored for the next state change.
                mLastVisibleItemPosition = ((LinearLayoutManager)layoutManager).findLastVisibleItemPosition();
            }
        });
    }
}
