/*
 * Builds one TextView tab per adapter page inside a LinearLayout, the scroll view's only child,
 * and tags each tab with its page index. The indicator registers itself as the pager's page-change
 * listener. Page selections flow into selectTab, which marks the tab selected, posts a centring
 * scroll and redraws the underline in dispatchDraw. It then passes each callback on to mListener.
 * A pager must be bound before setCurrentItem or notifyDataSetChanged is called.
 */
package com.selsavex.blossom.construction.common.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.selsavex.blossom.construction.R;

/**
 * Row of tabs over a ViewPager, one per page, titled by the adapter's getPageTitle. The selected
 * tab is highlighted and underlined and scrolled into the middle; tapping a tab turns the pager.
 * Tabs share the width evenly when they all fit.
 */
public class TabPageIndicator extends HorizontalScrollView implements PageIndicator {

    /**
     * Child index equals page index, and clicks read it back from each tab's tag.
     */
    private final LinearLayout mTabLayout;
    private final Paint mIndicatorPaint = new Paint();
    /**
     * Underline thickness in pixels, from 2dp.
     */
    private final int mIndicatorHeight;

    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mListener;
    /**
     * Shared by selectTab, which sets it, notifyDataSetChanged, which clamps it, and dispatchDraw,
     * which underlines that child.
     */
    private int mSelectedTabIndex;
    /**
     * The pending centring scroll, kept so a newer selection or detaching from the window can
     * cancel it.
     */
    private Runnable mTabSelector;

    private final OnClickListener mTabClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // The tag holds the page index set in notifyDataSetChanged. When the page actually
            // changes, the pager's onPageSelected callback updates the tabs.
            mViewPager.setCurrentItem((Integer) view.getTag());
        }
    };

    public TabPageIndicator(Context context) {
        this(context, null);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Together with weight 1 on each tab, this stretches the row to the view's width when the
        // tabs are narrower.
        setFillViewport(true);
        mTabLayout = new LinearLayout(context);
        // WRAP_CONTENT width lets the row grow wider than the view, so it scrolls.
        addView(mTabLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        mIndicatorPaint.setColor(getResources().getColor(R.color.purple_5e5784));
        mIndicatorHeight = dp2px(2);
        setWillNotDraw(false);
    }

    protected int dp2px(float dp) {
        // The int cast rounds down: 2dp at density 1.5 gives 3 px, and at density 2.75 it gives 5.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Builds the view of one tab. Its text color follows the selected state that the indicator sets
     * on the tab.
     */
    protected View createTabView(int index, CharSequence title) {
        TextView tab = new TextView(getContext());
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine(true);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tab.setPadding(dp2px(10), 0, dp2px(10), 0);
        tab.setTextColor(getTabTextColors());
        tab.setText(title);
        return tab;
    }

    protected ColorStateList getTabTextColors() {
        // The first matching state set wins, so the selected entry must come before the empty set,
        // which matches every state.
        return new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}},
                new int[]{getResources().getColor(R.color.purple_5e5784), getResources().getColor(R.color.gray_333333)});
    }

    @Override
    public void setViewPager(ViewPager view) {
        // Rebinding the same pager returns early, so this indicator is never added twice as its
        // listener.
        if (mViewPager == view) {
            return;
        }
        if (mViewPager != null) {
            // Unhooks from the previous pager so its page changes stop moving these tabs.
            mViewPager.removeOnPageChangeListener(this);
        }
        if (view.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        mViewPager = view;
        view.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        // The pager is bound first, because setCurrentItem throws while none is bound.
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    @Override
    public void notifyDataSetChanged() {
        // Tabs are rebuilt from scratch on every call, so the old tab views are discarded.
        mTabLayout.removeAllViews();
        PagerAdapter adapter = mViewPager.getAdapter();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            // A null page title becomes empty text.
            View tab = createTabView(i, title == null ? "" : title);
            tab.setTag(i);
            tab.setOnClickListener(mTabClickListener);
            // With WRAP_CONTENT and weight 1, each tab keeps its text width and the row's spare
            // width is split equally among the tabs.
            mTabLayout.addView(tab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // The pager clamps the page into range, and the selected tab follows it.
        if (count > 0) {
            // If the old index is 5 and the adapter now has 3 pages, the index becomes 2. With no
            // pages the index is left unchanged.
            mSelectedTabIndex = Math.max(0, Math.min(mSelectedTabIndex, count - 1));
        }
        // Moves the pager and reapplies the selected state to the newly built tabs.
        setCurrentItem(mSelectedTabIndex);
        requestLayout();
    }

    @Override
    public void setCurrentItem(int item) {
        if (mViewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        mViewPager.setCurrentItem(item);
        // When the pager's page changes, onPageSelected has usually called selectTab already, and
        // repeating it with the same index leaves the same state.
        selectTab(item);
    }

    private void selectTab(int item) {
        mSelectedTabIndex = item;
        int tabCount = mTabLayout.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            // At most one tab is selected. An index out of range clears all of them.
            mTabLayout.getChildAt(i).setSelected(i == item);
        }
        if (item >= 0 && item < tabCount) {
            animateToTab(item);
        }
        invalidate();
    }

    /**
     * Scrolls so the tab sits in the middle, once the tabs have been laid out.
     */
    private void animateToTab(final int position) {
        final View tabView = mTabLayout.getChildAt(position);
        if (mTabSelector != null) {
            // Only the latest selection scrolls; an earlier pending scroll is dropped.
            removeCallbacks(mTabSelector);
        }
        mTabSelector = new Runnable() {
            @Override
            public void run() {
                // A tab at left 400 and 100 wide, in a 300 px view, gives 400 - 100 = 300, so the
                // tab sits at 100 to 200 on screen.
                int scrollPos = tabView.getLeft() - (getWidth() - tabView.getWidth()) / 2;
                smoothScrollTo(scrollPos, 0);
                mTabSelector = null;
            }
        };
        post(mTabSelector);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // getChildAt returns null for an index out of range, such as -1 or an empty row, and then
        // no underline is drawn.
        View tab = mTabLayout.getChildAt(mSelectedTabIndex);
        if (tab != null) {
            // Drawn after the children so it lies over them, along the bottom edge under the
            // selected tab.
            canvas.drawRect(tab.getLeft(), getHeight() - mIndicatorHeight, tab.getRight(), getHeight(), mIndicatorPaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops a queued scroll from running after the view has left the window.
        if (mTabSelector != null) {
            removeCallbacks(mTabSelector);
        }
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The tabs update before the outside listener hears of the page.
        selectTab(position);
        if (mListener != null) {
            mListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }
}
