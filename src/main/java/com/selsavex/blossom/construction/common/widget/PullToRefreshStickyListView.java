/*
 * Wraps an expandable sticky-header list in the pull-to-refresh container so it can be refreshed
 * by pulling down from the top. Pulling up from the end is always off.
 */
package com.selsavex.blossom.construction.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.selsavex.blossom.construction.R;

import se.emilsjolander.stickylistheaders.ExpandableStickyListHeadersListView;

/**
 * Extension of {@link PullToRefreshBase} that uses an
 * {@link ExpandableStickyListHeadersListView} as its refreshable view,
 * to support sticky headers.
 */
public class PullToRefreshStickyListView
        extends PullToRefreshBase<ExpandableStickyListHeadersListView> {

    public PullToRefreshStickyListView(Context context) {
        super(context);
    }

    public PullToRefreshStickyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }

    @Override
    protected ExpandableStickyListHeadersListView createRefreshableView(Context context,
                                                                        AttributeSet attrs) {
        ExpandableStickyListHeadersListView lv =
                new ExpandableStickyListHeadersListView(context, attrs);

        // Gives the inner list a fixed resource id, since it is created in code rather than
        // inflated.
        lv.setId(R.id.sticky_list_view);
        return lv;
    }

    @Override
    protected boolean isReadyForPullStart() {
        ExpandableStickyListHeadersListView lv = getRefreshableView();
        // Checks the wrapped ListView's attached children, not its adapter, to decide whether a
        // pull down may start.
        if (lv.getWrappedList().getChildCount() == 0) {
            // if there is no listItem, we treat it as ready to pulldown
            return true;
        } else if (!(lv.getWrappedList().getChildAt(0) instanceof LinearLayout)) {
            // 第一个item不是LinearLayout时不允许下拉
            return false;
        } else {
            // A pull down is allowed only when the first attached child's top edge sits exactly at
            // the list's top.
            return lv.getWrappedList().getChildAt(0).getTop() == 0;
        }
    }

    @Override
    protected boolean isReadyForPullEnd() {
        // 禁用上拉功能
        return false;
    }
}
