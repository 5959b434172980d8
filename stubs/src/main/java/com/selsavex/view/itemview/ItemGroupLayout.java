// Stand-in for the maker's view library's ItemGroupLayout: a vertical group of item rows. Rows are
// collected with addChildView and laid out by build(), with a thin line below every row but the
// last; the line's height and side insets are in dp.
package com.selsavex.view.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class ItemGroupLayout extends LinearLayout {

    private static final int LINE_COLOR = 0xFFE5E5E5;

    private final List<View> mChildViews = new ArrayList<>();
    private int mBottomLineHeight = 1;
    private int mBottomLineLeftMargin;
    private int mBottomLineRightMargin;

    public ItemGroupLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ItemGroupLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addChildView(View child) {
        mChildViews.add(child);
    }

    public void setBottomLineHeight(int heightDp) {
        mBottomLineHeight = heightDp;
    }

    public void setBottomLineLeftMargin(int marginDp) {
        mBottomLineLeftMargin = marginDp;
    }

    public void setBottomLineRightMargin(int marginDp) {
        mBottomLineRightMargin = marginDp;
    }

    /**
     * Shows the rows added so far, in the order they were added.
     */
    public void build() {
        removeAllViews();
        for (int i = 0; i < mChildViews.size(); i++) {
            View child = mChildViews.get(i);
            addView(child, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            if (i < mChildViews.size() - 1) {
                View line = new View(getContext());
                line.setBackgroundColor(LINE_COLOR);
                LayoutParams lineLp = new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, dp(mBottomLineHeight)));
                lineLp.leftMargin = dp(mBottomLineLeftMargin);
                lineLp.rightMargin = dp(mBottomLineRightMargin);
                addView(line, lineLp);
            }
        }
    }

    /**
     * Removes every row.
     */
    public void clear() {
        mChildViews.clear();
        removeAllViews();
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
