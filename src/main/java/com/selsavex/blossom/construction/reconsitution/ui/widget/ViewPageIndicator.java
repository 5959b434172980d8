/*
 * Keeps a horizontal LinearLayout of TextView tabs in step with a ViewPager. setViewPager
 * registers one internal page listener, builds one tab per adapter page and selects the pager's
 * current item. That listener records the scroll position and offset for onDraw, and recolours and
 * centres tabs on selection, before passing each event to the optional outside listener. onDraw
 * draws the underline under the tab at the scroll position, shifted part of the way towards the
 * next tab by the offset.
 */
package com.selsavex.blossom.construction.reconsitution.ui.widget;

import android.content.Context;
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
import com.selsavex.blossom.construction.reconsitution.utils.android.DensityUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.ResourceUtils;

/**
 * Scrollable row of page titles for a ViewPager with a line under the current one. Tapping a
 * title shows its page. Tabs share out the width when they all fit.
 */
public class ViewPageIndicator extends HorizontalScrollView {

    private static final int TEXT_SIZE_SP = 14;
    private static final int TAB_PADDING_DP = 15;
    private static final int INDICATOR_HEIGHT_DP = 2;

    /**
     * The only child of this scroll view. Tabs are its children in page order, so a child's index
     * equals its page index.
     */
    private final LinearLayout mTabLayout;
    private final Paint mIndicatorPaint = new Paint();
    private final int mSelectedColor;
    private final int mNormalColor;

    /**
     * Set by setViewPager, which is also the only place tabs are created, so tab clicks always
     * find it set.
     */
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mListener;
    /**
     * Page last chosen by selectTab. onDraw falls back to it when mScrollPosition has no tab.
     */
    private int mSelectedPosition;
    /**
     * Left page of the current drag as reported by onPageScrolled, together with mScrollOffset,
     * the fraction from 0 to 1 moved towards the next page.
     */
    private int mScrollPosition;
    private float mScrollOffset;

    /**
     * Registered on the pager by setViewPager, and removed when another pager replaces it.
     */
    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            mScrollPosition = position;
            mScrollOffset = positionOffset;
            invalidate();
            if (mListener != null) {
                mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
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
    };

    public ViewPageIndicator(Context context) {
        this(context, null);
    }

    public ViewPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // fillViewport stretches the tab row to the full width when the tabs are narrower, so the
        // tab weights can share out the spare space.
        setFillViewport(true);
        // Scroll views skip onDraw by default, and the underline is drawn there.
        setWillNotDraw(false);
        mTabLayout = new LinearLayout(context);
        mTabLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mSelectedColor = ResourceUtils.getColor(R.color.purple_5e5784);
        mNormalColor = ResourceUtils.getColor(R.color.gray_333333);
        mIndicatorPaint.setColor(mSelectedColor);
        mIndicatorPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Builds one tab per page from the adapter's page titles; set the pager's adapter first.
     */
    public void setViewPager(ViewPager viewPager) {
        // Detaching from the previous pager stops its events from moving this indicator.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(mPageListener);
        mTabLayout.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // A null adapter gives no tabs, and onDraw then draws nothing.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            // Wrap_content with weight 1: when the row is stretched, each tab gets an equal share
            // of the spare width on top of its text width.
            mTabLayout.addView(createTab(i, adapter.getPageTitle(i)),
                    new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
        }
        // Starting at the current page with no offset places the underline correctly before any
        // scroll event arrives.
        mScrollPosition = viewPager.getCurrentItem();
        mScrollOffset = 0;
        selectTab(viewPager.getCurrentItem());
    }

    /**
     * Receives the pager's events after the indicator has handled them.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    private TextView createTab(final int position, CharSequence title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP);
        int padding = DensityUtils.dip2px(TAB_PADDING_DP);
        tab.setPadding(padding, 0, padding, 0);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pager then fires onPageSelected, which recolours the tabs and scrolls the
                // row.
                mViewPager.setCurrentItem(position);
            }
        });
        return tab;
    }

    private void selectTab(int position) {
        mSelectedPosition = position;
        for (int i = 0; i < mTabLayout.getChildCount(); i++) {
            TextView tab = (TextView) mTabLayout.getChildAt(i);
            tab.setTextColor(i == position ? mSelectedColor : mNormalColor);
        }
        final View selected = mTabLayout.getChildAt(position);
        if (selected != null) {
            // Posted so the tab's left edge and width are known once layout has run, e.g. right
            // after setViewPager builds the tabs. A tab at 600 px with a width of 200 in a 1080 px
            // view scrolls to 160, and smoothScrollTo clamps targets below 0 or past the end.
            post(new Runnable() {
                @Override
                public void run() {
                    // Keeps the selected tab in the middle where the row allows.
                    smoothScrollTo(selected.getLeft() - (getWidth() - selected.getWidth()) / 2, 0);
                }
            });
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // mScrollPosition can point past the last tab after the pages change, so the selected tab
        // is used as the fallback.
        View tab = mTabLayout.getChildAt(mScrollPosition);
        if (tab == null) {
            tab = mTabLayout.getChildAt(mSelectedPosition);
            if (tab == null) {
                return;
            }
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = mTabLayout.getChildAt(mScrollPosition + 1);
        // Halfway from a tab spanning 0 to 200 towards one spanning 200 to 350 gives a line from
        // 100 to 275.
        if (next != null && mScrollOffset > 0) {
            // Slides the line towards the next tab while the page is dragged.
            left += (next.getLeft() - left) * mScrollOffset;
            right += (next.getRight() - right) * mScrollOffset;
        }
        int height = getHeight();
        // A 2 dp strip along the bottom edge, in the selected colour.
        canvas.drawRect(left, height - DensityUtils.dip2px(INDICATOR_HEIGHT_DP), right, height, mIndicatorPaint);
    }
}
