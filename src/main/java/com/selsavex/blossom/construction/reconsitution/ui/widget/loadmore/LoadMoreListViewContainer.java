/*
 * Finds the list once, in onFinishInflate, and reports the bottom when scrolling settles with the
 * last row on screen. A list added after inflation is never watched. With none found, no listener
 * is set and attach and detach do nothing. A list that is an AbsListView but not a ListView gets
 * no footer.
 */
package com.selsavex.blossom.construction.reconsitution.ui.widget.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * Load-more container around an AbsListView (its first one inside the container). Reaching the
 * last item asks for the next page; the decorate view becomes a ListView footer.
 */
public class LoadMoreListViewContainer extends BaseLoadMoreContainer {

    private AbsListView mAbsListView;

    public LoadMoreListViewContainer(Context context) {
        super(context);
    }

    public LoadMoreListViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mAbsListView = findAbsListView(this);
        if (mAbsListView != null) {
            // setOnScrollListener keeps a single listener, so this replaces one set earlier and is
            // replaced by any set later.
            mAbsListView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    // Only the idle state counts, so a fling past the end reports the bottom once,
                    // when it settles, and onScroll does nothing.
                    if (scrollState == SCROLL_STATE_IDLE && isLastItemVisible(view)) {
                        onReachBottom();
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                }
            });
        }
    }

    private static boolean isLastItemVisible(AbsListView view) {
        int count = view.getCount();
        // An empty list never counts as at the bottom. Example: 20 rows shown up to position 19
        // gives 19 >= 19, so true.
        return count > 0 && view.getLastVisiblePosition() >= count - 1;
    }

    private static AbsListView findAbsListView(ViewGroup group) {
        // Depth-first in child order: a deeper match inside an earlier child wins over a later
        // sibling, and a matching child is returned without searching inside it.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof AbsListView) {
                return (AbsListView) child;
            }
            if (child instanceof ViewGroup) {
                AbsListView found = findAbsListView((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    protected void attachDecorateView2ObservableView(View decorateView) {
        if (mAbsListView instanceof ListView) {
            ((ListView) mAbsListView).addFooterView(decorateView);
        }
    }

    @Override
    protected void detachDecorateViewFromObservableView(View decorateView) {
        if (mAbsListView instanceof ListView) {
            ((ListView) mAbsListView).removeFooterView(decorateView);
        }
    }
}
