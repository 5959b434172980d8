/*
 * Supplies a RecyclerView page with pull-to-refresh and a load-more footer. decorateChildView
 * inflates the list layout and wraps it in a refresh layout, and initView wires the handlers, the
 * layout manager, item taps and the required adapter. Refresh and load more exclude each other:
 * starting one disables the other, and the matching completion or error call re-enables it. Load
 * more is turned back on only when it was enabled at construction and loadmoreFinish has not
 * reported the end. Row taps are reported with positions that skip header rows.
 */
package com.selsavex.blossom.construction.reconsitution.ui.decorate_component;

import android.content.Context;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.exception.runtime.InitializationException;
import com.selsavex.blossom.construction.reconsitution.presenter.decorate_component.swipe.SwipeLoadmoreRecyclerPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.decorate_component.swipe.SwipeLoadmoreRecyclerView;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.BaseAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.widget.loadmore.LoadMoreContainer;
import com.selsavex.blossom.construction.reconsitution.ui.widget.loadmore.LoadMoreEventListener;
import com.selsavex.blossom.construction.reconsitution.ui.widget.loadmore.LoadMoreRecyclerViewContainer;
import com.selsavex.blossom.construction.reconsitution.ui.widget.swipe.PtrSwipeRefreshLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class SwipeLoadmoreRecyclerComponent extends DecorateComponent<SwipeLoadmoreRecyclerPresenter> implements SwipeLoadmoreRecyclerView {

    private BaseAdapter mAdapter;

    private PtrSwipeRefreshLayout mPtrFrameLayout;

    private LoadMoreRecyclerViewContainer mLoadMoreLayout;

    private RecyclerView mRecyclerView;

    /**
     * Fixed at construction. When false, completion calls never re-enable load more.
     */
    private boolean mCanLoadMore;

    /**
     * Set by subclasses through loadmoreFinish and read on each refresh or load-more completion.
     */
    private boolean mIsStopLoadMore;

    private OnItemClickListener mOnItemClickListener;


    public SwipeLoadmoreRecyclerComponent(boolean canLoadMore, BaseAdapter mAdapter) {
        this.mCanLoadMore = canLoadMore;
        this.mAdapter = mAdapter;
    }

    @Override
    public SwipeLoadmoreRecyclerPresenter buildPresenter() {
        return new SwipeLoadmoreRecyclerPresenter();
    }

    @Override
    public View decorateChildView(LayoutInflater inflater, View childView) {
        // The layout comes from getLayoutId() and must contain views with ids loadmore_container
        // and check_can_scroll_view. The incoming childView is not added, so the returned view
        // holds only this list.
        View recycleView = inflater.inflate(getLayoutId(), null);

        // find loadmore layout
        mLoadMoreLayout = (LoadMoreRecyclerViewContainer) recycleView.findViewById(R.id.loadmore_container);

        mRecyclerView = (RecyclerView) recycleView.findViewById(R.id.check_can_scroll_view);

        // add swipeLayout
        mPtrFrameLayout = new PtrSwipeRefreshLayout(inflater.getContext());
        mPtrFrameLayout.addView(recycleView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return mPtrFrameLayout;
    }

    @Override
    public void initView(View warrpView) {
        // swipe layout set default handler
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                SwipeLoadmoreRecyclerComponent.this.onRefresh();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecyclerView, header);
            }
        });

        // use default view and set nomore
        mLoadMoreLayout.setTipsNoMore(true);
        mLoadMoreLayout.useDefaultDecorateFooterView();

        mLoadMoreLayout.setEventListenerListenner(new LoadMoreEventListener() {

            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                SwipeLoadmoreRecyclerComponent.this.loadMore();
            }
        });

        // Load more starts disabled and is enabled only by a later completion call.
        disableLoadmore();
        RecyclerView.LayoutManager layoutManager = getLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addOnItemTouchListener(new ItemClickListener(getContext()));

        // The adapter must be supplied at construction. A null adapter throws here, after the
        // handlers have already been set.
        if (mAdapter != null) {
            mRecyclerView.setAdapter(mAdapter.getRecyclerAdapter());
            mLoadMoreLayout.setAdapter(mAdapter);
        } else {
            throw new InitializationException(getFlag() + " initView(): mAdapter must not be null");
        }
    }

    @Override
    public void refreshCompleted() {
        mPtrFrameLayout.refreshComplete();
        // Both refresh outcomes end the pull animation and then reapply the load-more state.
        checkStopLoadMore();
    }

    @Override
    public void refreshError() {
        mPtrFrameLayout.refreshComplete();
        checkStopLoadMore();
    }

    @Override
    public void loadMoreCompleted() {
        // Swipe was disabled by loadMore(), so it is turned back on whether loading succeeds or
        // fails.
        enableSwipe();
        checkStopLoadMore();
    }

    @Override
    public void loadMoreError() {
        enableSwipe();
        if (mCanLoadMore) {
            // restore loadmore view state
            mLoadMoreLayout.loadMoreError(-1, null);
        }
    }

    /**
     * Public and overridable, so subclasses can start their refresh here. Calling super keeps load
     * more disabled while the refresh runs.
     */
    public void onRefresh() {
        // do not support load more when swiping
        disableLoadmore();
    }

    public void loadMore() {
        // do not support swipe when loading more
        disableSwipe();
    }

    protected RecyclerView.LayoutManager getLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    protected void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Passing true makes the next completion call keep load more disabled, and passing false lets
     * it be re-enabled.
     */
    protected void loadmoreFinish(boolean isStopLoadmore) {
        mIsStopLoadMore = isStopLoadmore;
    }

    private void checkStopLoadMore() {
        if (mCanLoadMore) {
            if (mIsStopLoadMore) {
                disableLoadmore();
            } else {
                enableLoadmore();
            }
        }
    }

    private void disableLoadmore() {
        // In this class, loadMoreFinish(false) disables load more and loadMoreFinish(true) enables
        // it.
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

    protected int getLayoutId() {
        return R.layout.fragment_swipe_loadmore_recycle_view;
    }

    /**
     * Turns single taps on rows into onItemClick calls without consuming touches, so scrolling
     * still works.
     */
    class ItemClickListener implements RecyclerView.OnItemTouchListener {

        GestureDetector mGestureDetector;

        public ItemClickListener(final Context context) {
            mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Makes the detector report true only for a tap, so other gestures return
                    // early below.
                    return true;
                }

            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            // RecyclerView calls onTouchEvent only on a listener that intercepts. Events are
            // therefore fed to it directly here, and false is returned so the list still receives
            // them.
            onTouchEvent(rv, e);
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            if (!mGestureDetector.onTouchEvent(e)) {
                return;
            }

            View childView = rv.findChildViewUnder(e.getX(), e.getY());
            int adapterPosition = rv.getChildAdapterPosition(childView);

            // Taps on header or footer rows are ignored.
            if (adapterPosition != RecyclerView.NO_POSITION
                    && (mAdapter.isFooterViewPos(adapterPosition) || mAdapter.isHeaderViewPos(adapterPosition))) {
                return;

            } else {
                if (adapterPosition != RecyclerView.NO_POSITION
                        && childView != null && mOnItemClickListener != null) {

                    // The position is shifted past the headers: with 2 headers, a tap on adapter
                    // position 5 reports position 3.
                    mOnItemClickListener.onItemClick(childView, adapterPosition - mAdapter.getHeadersCount());
                }
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
