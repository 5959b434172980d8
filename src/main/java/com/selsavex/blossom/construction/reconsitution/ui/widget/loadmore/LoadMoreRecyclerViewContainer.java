/*
 * Watches the first RecyclerView found inside this container and calls onReachBottom when the list
 * cannot scroll further down. The footer is kept in mFooterView so that setAdapter can move it
 * from the old adapter to the new one, while attach and detach add or remove it on whatever
 * adapter is current. The list is looked up once, in onFinishInflate; with none found, no scroll
 * listener is added.
 */
package com.selsavex.blossom.construction.reconsitution.ui.widget.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selsavex.blossom.construction.reconsitution.ui.adapter.BaseAdapter;

/**
 * Load-more container around a RecyclerView (its first one inside the container). Scrolling to
 * the end asks for the next page; the decorate view becomes a footer of the BaseAdapter given in
 * setAdapter, whichever of the two is set first.
 */
public class LoadMoreRecyclerViewContainer extends BaseLoadMoreContainer {

    private RecyclerView mRecyclerView;
    private BaseAdapter mAdapter;
    private View mFooterView;

    public LoadMoreRecyclerViewContainer(Context context) {
        super(context);
    }

    public LoadMoreRecyclerViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mRecyclerView = findRecyclerView(this);
        if (mRecyclerView != null) {
            // addOnScrollListener adds to the RecyclerView's listeners rather than replacing them.
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // Either callback can report the bottom, so a drag that ends there may call
                    // onReachBottom from onScrolled and again when scrolling goes idle.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                        onReachBottom();
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Only downward moves (dy > 0) count here; canScrollVertically(1) turns false
                    // once the end of the content is on screen.
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        onReachBottom();
                    }
                }
            });
        }
    }

    /**
     * The adapter that shows the footer; its recycler adapter is set on the RecyclerView by the
     * caller.
     */
    public void setAdapter(BaseAdapter adapter) {
        // The footer leaves the old adapter before the new one gets it, and a null adapter just
        // drops it. Passing the same adapter again removes and re-adds it.
        if (mAdapter != null && mFooterView != null) {
            mAdapter.removeFootView(mFooterView);
        }
        mAdapter = adapter;
        if (mAdapter != null && mFooterView != null) {
            mAdapter.addFootView(mFooterView);
        }
    }

    private static RecyclerView findRecyclerView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView) {
                return (RecyclerView) child;
            }
            if (child instanceof ViewGroup) {
                RecyclerView found = findRecyclerView((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    protected void attachDecorateView2ObservableView(View decorateView) {
        mFooterView = decorateView;
        if (mAdapter != null) {
            mAdapter.addFootView(decorateView);
        }
    }

    @Override
    protected void detachDecorateViewFromObservableView(View decorateView) {
        if (mAdapter != null) {
            mAdapter.removeFootView(decorateView);
        }
        // The stored footer is forgotten only when it is the view being detached.
        if (mFooterView == decorateView) {
            mFooterView = null;
        }
    }
}
