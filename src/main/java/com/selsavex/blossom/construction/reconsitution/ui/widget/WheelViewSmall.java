/*
 * Implements a vertical picker that shows a fixed number of text rows and marks the middle row as
 * the selection. setItems pads the data list and fills a vertical LinearLayout with one TextView
 * per entry. It then sets the selection by scrolling. After a touch ends, a task polls the scroll
 * position every mCheckInterval ms until it stops, snaps to the nearest whole row and reports the
 * choice to OnWheelViewListener. In cycle mode, onScrollChanged jumps between the padded copies at
 * either end so the list appears endless. mItemHeight, mOffset and mIsCycle are shared by every
 * step and are set up by setItems.
 */
package com.selsavex.blossom.construction.reconsitution.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.utils.android.DeviceUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.LogUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Android自定义滑轮控件，iOS界面风格
 */

public class WheelViewSmall extends ScrollView {
    public String TAG = WheelViewSmall.class.getSimpleName();
    /**
     * 默认偏移量
     */
    public static final int OFF_SET_DEFAULT = 1;
    /**
     * mItems是否是一个循环的滑轮
     */
    private boolean mIsCycle = true;

    /**
     * 容器
     */
    private LinearLayout mContainerLayout;

    /**
     * 文字选中颜色
     */
    private static final int TEXT_SELECTED_COLOR = R.color.purple_5e5784;
    /**
     * 文字没被选中的颜色
     */
    private static final int TEXT_UNSELECTED_COLOR = R.color.gray_333333;

    /**
     * 边界的颜色
     */
    private static final int BORDER_COLOR = R.color.purple_5e5784;

    /**
     * 每个Item的高度
     */
    private int mItemHeight;

    /**
     * 画边界所用的画笔
     */
    private Paint paint;

    /**
     * 文字大小(sp)和内边距(dp)
     */
    private static final int TEXT_SIZE = 20;
    private static final int TEXT_PADDING = 15;

    /**
     * 数据列表
     */
    private List<String> mItems = new ArrayList<>();
    /**
     * 数据列表大小
     */
    private int mListSize;

    /**
     * 从字面意思就能看得出，偏移量
     */
    private int mOffset = OFF_SET_DEFAULT;
    /**
     * Set by setItems to mOffset * 2 + 1; with the default offset of 1 this is 3 rows.
     */
    private int mDdisplayItemCount;//每页显示的数量

    /**
     * Index into the padded mItems, not into the caller's list; getSeletedIndex converts it back.
     */
    private int mSelectedItemPosition;//当前显示中间的mItems选中的位置

    private OnWheelViewListener mOnWheelViewListener;

    private static final int SCROLL_DIRECTION_UP = 0;//滚动方向朝上
    private static final int SCROLL_DIRECTION_DOWN = 1;//滚动方向朝下
    private int mScrollDirection;//当前滚动方向
    //第一个可见的Item,最后一个可见的Item
    private int mFirstVisableItemPos, mLastVisableItemPos;

    public WheelViewSmall(Context context) {
        super(context);
        init(context);
    }

    public WheelViewSmall(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WheelViewSmall(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Compared by mScrollerCheckTask with the next reading to detect that scrolling has stopped.
     */
    int mLastY;//记录上一次滚动的最后的Y坐标

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP starts the settle check; a fling may still be moving, so the task keeps
        // polling until two readings match.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                mLastY = getScrollY();
                postDelayed(mScrollerCheckTask, mCheckInterval);
                break;
            default:
                break;
        }


        return super.onTouchEvent(event);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        /**
         * 如果是可循环的且当前的滚动位置处于下边界
         * 重新定位mItems位置，使之重新和的操作页上的元素位置匹配
         */
        if (mIsCycle) {
            if (t > oldt)// 向下滚动
            {
                mScrollDirection = SCROLL_DIRECTION_DOWN;
                //向上滚动时与向下滚动时不一样，向上时需要临界值才设定
                if (oldt == mLastVisableItemPos || t == mLastVisableItemPos) {
                    // At the bottom edge, the top mDdisplayItemCount padded rows repeat the first
                    // items. Example with items A–E and offset 1: mItems is C D E A B C D E A B C,
                    // the edge is 8h showing A B C, and 3h shows the same A B C.
                    this.scrollTo(0, mItemHeight * mDdisplayItemCount);
                    return;
                }
            } else// 向上滚动
            {
                mScrollDirection = SCROLL_DIRECTION_UP;
                //这里有一个坑：滚动的位置只能是item的整数倍
                if (oldt == mFirstVisableItemPos || t == mFirstVisableItemPos) {
                    // At the top edge, the view jumps to the later copy of the same rows. In the
                    // example above, 0 shows C D E, and h * (11 - 6) = 5h shows C D E again.
                    this.scrollTo(0, mItemHeight * (mItems.size() - mDdisplayItemCount * 2));
                    return;
                }

            }
        }

        super.onScrollChanged(l, t, oldl, oldt);
        // Runs only when no jump happened; the jump's own scrollTo re-enters this method with the
        // new position.
        refreshItemView(t);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Recreates the border drawable so it picks up the new measured width.
        setBackgroundDrawable(null);
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        // The argument is ignored; the drawable is always replaced by one drawing the two
        // selection lines, with the width captured here.
        final int viewWidth = getMeasuredWidth();

        if (paint == null) {
            paint = new Paint();
            paint.setColor(ResourceUtils.getColor(BORDER_COLOR));
            // The paint is created once and reused on later size changes, with a stroke one
            // density-independent pixel thick.
            paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        }

        Drawable newBackground = new Drawable() {
            // 获取选中区域的边界
            int[] mSelectedAreaBorder;

            @Override
            public void setAlpha(int alpha) {

            }

            @Override
            public void setColorFilter(ColorFilter colorFilter) {

            }

            @Override
            public int getOpacity() {
                return PixelFormat.UNKNOWN;
            }

            @Override
            public void draw(Canvas canvas) {
                // Each line spans the middle two thirds of the width, from 1/6 to 5/6.
                canvas.drawLine(viewWidth * 1 / 6, obtainSelectedAreaBorder()[0], viewWidth * 5 / 6,
                        obtainSelectedAreaBorder()[0], paint);
                canvas.drawLine(viewWidth * 1 / 6, obtainSelectedAreaBorder()[1], viewWidth * 5 / 6,
                        obtainSelectedAreaBorder()[1], paint);
            }

            private int[] obtainSelectedAreaBorder() {
                if (mSelectedAreaBorder == null) {
                    mSelectedAreaBorder = new int[2];
                    // The lines sit on the top and bottom edges of row mOffset, the middle row;
                    // for h=100 and offset 1 they are at y=100 and y=200. The values are cached on
                    // first draw.
                    mSelectedAreaBorder[0] = mItemHeight * mOffset;
                    mSelectedAreaBorder[1] = mItemHeight * (mOffset + 1);
                }
                return mSelectedAreaBorder;
            }
        };

        super.setBackgroundDrawable(newBackground);
    }

    @Override
    public void fling(int velocityY) {
        // Passing a third of the velocity makes flings travel less far.
        super.fling(velocityY / 3);
    }

    /**
     * init views
     *
     * @param context 上下文对象
     */
    private void init(Context context) {
        this.setVerticalScrollBarEnabled(false);

        mContainerLayout = new LinearLayout(context);
        mContainerLayout.setOrientation(LinearLayout.VERTICAL);
        // All item TextViews go in this single child, as ScrollView holds only one direct child.
        addView(mContainerLayout);

        mScrollerCheckTask = new Runnable() {
            @Override
            public void run() {
                // The height is zero until setItems has measured a row, and the row arithmetic
                // below divides by it.
                if (mItemHeight == 0) {
                    return;
                }
                final int newY = getScrollY();// 获取当前ScrollY
                if (newY - mLastY == 0) {// 看看返回的y值是否相等，不相等则scroller依然在滚动，相等则scroller静止了
                    // Example with h=100 and newY=260: remainder 60 and divided 2.
                    final int remainder = newY % mItemHeight;//该item滚过去的距离
                    final int divided = newY / mItemHeight;//第1项已经滚出的Item数目

                    if (remainder == 0)// 如果选中的ITEM是在中间
                    {
                        mSelectedItemPosition = divided + mOffset;
                        onSeletedCallBack();

                    } else if (remainder > mItemHeight / 2) {//如果滚过去的距离大于高度一半
                        //smoothScrollTo:Like {@link View#scrollTo}, but scroll smoothly instead of immediately.
                        post(new Runnable() {
                            @Override
                            public void run() {
                                // Rounds forward: 260 snaps to 300 and selects row divided +
                                // mOffset + 1.
                                smoothScrollTo(0, newY + (mItemHeight - remainder));
                                mSelectedItemPosition = divided + mOffset + 1;
                                onSeletedCallBack();
                            }
                        });
                    } else {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                // Rounds back when the remainder is at most half a row: 250 snaps
                                // to 200 and selects row divided + mOffset.
                                smoothScrollTo(0, newY - remainder);
                                mSelectedItemPosition = divided + mOffset;
                                onSeletedCallBack();
                            }
                        });
                    }
                } else {
                    // Still moving, so the task re-checks after another interval.
                    mLastY = getScrollY();
                    postDelayed(mScrollerCheckTask, mCheckInterval);
                }
            }
        };
    }

    /**
     * 设置TextView的颜色等样式
     */
    private void refreshItemView(int y) {

        /*
          position = 当前滚动到的Y值 / Item高度 + mOffset
         滚动的Y值高度除去每行高度，得到的是当前已滚动的item个数，
         因为加了个偏移量mOffset，所以要加上mOffset。计算的important
         */
        int position = y / mItemHeight + mOffset;

        int remainder = y % mItemHeight;
        int divided = y / mItemHeight;

        // Uses the same rounding as the settle task, so the highlighted row matches the row it
        // will snap to; y=260 and h=100 give position 3 + mOffset.
        if (remainder == 0) {
            position = divided + mOffset;
        } else {
            //如果Y值超出y/2
            if (remainder > mItemHeight / 2) {
                position = divided + mOffset + 1;
            }

        }


        int childSize = mContainerLayout.getChildCount();
        for (int i = 0; i < childSize; i++) {
            TextView itemView = ((TextView) mContainerLayout.getChildAt(i));
            if (itemView == null) {
                return;
            }
            // Child index equals mItems index, so the row at the rounded middle position gets the
            // selected colour.
            if (position == i) {
                itemView.setTextColor(ResourceUtils.getColor(TEXT_SELECTED_COLOR));// 设置颜色
            } else {
                itemView.setTextColor(ResourceUtils.getColor(TEXT_UNSELECTED_COLOR));
            }
        }
    }

    /**
     * 设置选项的内容(重新设置或更改调用)
     *
     * @param list 列表
     */
    public void setItems(List<String> list) {

        try {
            // A null or empty list is reported through the printed stack trace and leaves the
            // current items unchanged.
            if (list == null || list.isEmpty()) {
                throw new Exception("parameter list must not be empty or null");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // 记录一下上次的位置，数据更新之后还选中这个位置，不过如果数据的数量少了，那么就选中
        // 这次数据更新后的最后一个位置
        int orgSelectedIndex = 0;
        // mListSize is zero only before the first successful call, so the first list starts at
        // index 0.
        if (mListSize != 0) {
            orgSelectedIndex = getSeletedIndex();
        }

        mListSize = list.size();
        mItems.clear();
        for (String item : list) {
            mItems.add(item);
        }

        // 如果偏移量为1，那么中心就是提供的Items
        mDdisplayItemCount = mOffset * 2 + 1;

        ArrayList<String> onTopItems = new ArrayList<>();
        ArrayList<String> onBottomItems = new ArrayList<>();

        if (mIsCycle) {//循环状态
            int end = mItems.size() - 1;// 数据列表的最后一个Item的索引
            int index;
            for (int i = 0; i < mDdisplayItemCount; i++) {
                // Adding the size before the second modulo keeps the index non-negative when the
                // list is shorter than the row count. Size 2 with i=2 gives ((1-2)%2+2)%2 = 1.
                index = ((end - i) % mItems.size() + mItems.size()) % mItems.size();
                onTopItems.add(0, mItems.get(index));// 将mItems的最后一个，最倒数第二个依次加到mItems的开头,且顺序相反
                // 将列表头空缺的mOffset项
                index = (0 + i) % mItems.size();
                // The bottom padding repeats the first items in order, wrapping with the modulo
                // the same way.
                onBottomItems.add(mItems.get(index));// 思路同上，在这里是将第一个加到列表的最后
            }
        } else {
            // Without cycling, mOffset blank rows above and below let the first and last items
            // reach the middle row.
            for (int i = 0; i < mOffset; i++) {
                onTopItems.add(0, "");
                onBottomItems.add("");
            }
        }

        // The padding goes in front of the real items, so data index 0 sits at mItems index
        // mDdisplayItemCount in cycle mode and at mOffset otherwise.
        mItems.addAll(0, onTopItems);// 最后加到头部的添补数据
        mItems.addAll(onBottomItems);

        // Resetting to zero makes createView measure the first new row again and resize the view.
        mItemHeight = 0;
        mContainerLayout.removeAllViews();
        for (String item : mItems) {
            mContainerLayout.addView(createView(item));
        }

        if (mIsCycle) {
            // A shorter new list clamps the old selection to its last index.
            if (orgSelectedIndex > mListSize - 1) {
                int size = mListSize - 1;
                setSeletionIndex(size);
            } else {
                setSeletionIndex(orgSelectedIndex);// 滚动到数据更新前的位置
            }
            // 这里算的是更新数据时滚轮滚动的Y量，更具Item的高度和位置进行滚动
            refreshItemView((mSelectedItemPosition - mOffset) * mItemHeight);
        } else {
            setSeletionIndex(0);// 滚动到第一个位置
            // The colours are set straight away from the Y value that the posted scroll will
            // reach, which is (mSelectedItemPosition - mOffset) * mItemHeight.
            refreshItemView((mSelectedItemPosition - mOffset) * mItemHeight);
        }

        //可见的Item
        mFirstVisableItemPos = 0;
        // These hold scroll Y values, not row indexes: 0 is the top limit and the last is where
        // the final mDdisplayItemCount rows fill the view; onScrollChanged compares them with
        // exact scroll positions.
        mLastVisableItemPos = mItemHeight * (mItems.size() - mDdisplayItemCount);

    }

    private TextView createView(String item) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE);
        tv.setText(item);
        tv.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, TEXT_PADDING, getResources().getDisplayMetrics());
        tv.setPadding(padding, padding, padding, padding);
        if (0 == mItemHeight) {
            // The first row measured sets the height for all rows, which assumes every row has the
            // same single-line layout.
            mItemHeight = DeviceUtils.getViewMeasured(tv).y;
            mContainerLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, mItemHeight * mDdisplayItemCount));
            ViewGroup.LayoutParams lp = this.getLayoutParams();
            // Sizes both the container and this view to exactly mDdisplayItemCount rows; the
            // existing width is kept and the params are replaced with LinearLayout.LayoutParams.
            this.setLayoutParams(new LinearLayout.LayoutParams(lp.width, mItemHeight * mDdisplayItemCount));
        }
        return tv;
    }

    /**
     * 获取选中项在数据列表中的索引
     */
    public int getSeletedIndex() {
        if (mIsCycle) {
            // Undoes the front padding and wraps copies back to data indexes. With 5 items and 3
            // rows, position 3 gives 0, position 2 (the padded E) gives 4 and position 8 gives 0.
            return (mSelectedItemPosition - mDdisplayItemCount + mListSize) % mListSize;
        } else {
            // The blank front padding is mOffset rows, so subtracting it gives the data index.
            return mSelectedItemPosition - mOffset;//这种场景下往往首尾有空格
        }
    }


    /**
     * 滑动到指定位置
     */
    public void setSeletionIndex(int position) throws RuntimeException {

        // Valid range is 0 to mListSize - 1; the check uses the current list, so it needs setItems
        // first.
        if (position < 0 || position >= mListSize) {
            throw new RuntimeException("position must be between 0 and mListSize");
        }

        if (mIsCycle) {
            // p is the top visible row; adding mOffset gives the middle row, so index 0 with 3
            // rows scrolls to 2h and selects mItems index 3.
            final int p = position + mDdisplayItemCount - mOffset;

            mSelectedItemPosition = p + mOffset;//所以记录当前中间位置的值是item可见数量 的一半位置偏移 所以加上mOffset
            // The scroll is posted so it runs after the new rows are laid out, while
            // mSelectedItemPosition is updated immediately.
            post(new Runnable() {
                @Override
                public void run() {
                    scrollTo(0, p * mItemHeight);
                }
            });
        } else {
            mSelectedItemPosition = position + mOffset;//所以记录当前中间位置的值是item可见数量 的一半位置偏移 所以加上mOffset

            post(new Runnable() {
                @Override
                public void run() {
                    // Non-cycle top row equals the data index, because mOffset blank rows precede
                    // the data.
                    scrollTo(0, position * mItemHeight);
                }
            });

        }
    }


    /**
     * 获得选中区域的值
     */
    public String getSeletedItem() {
        // Returns the text in the middle row of the padded list, so padded copies give the same
        // text as their originals.
        return mItems.get(mSelectedItemPosition);
    }

    /**
     * 设置偏移量
     * @param offset 偏移量，默认1
     */
    public void setOffset(int offset) {
        // Read by setItems to size the view and pad the list, so it takes effect on the next
        // setItems call.
        this.mOffset = offset;
    }

    private void onSeletedCallBack() {
        LogUtils.e(" mSelectedIndex=" + mSelectedItemPosition + " getSelectedIndex=" + getSeletedIndex());
        if (null != mOnWheelViewListener) {
            // Passes the data index from getSeletedIndex together with the padded row's text.
            mOnWheelViewListener.onSelected(getSeletedIndex(), mItems.get(mSelectedItemPosition));
        }

    }

    /**
     * 监听滚轮滚动
     */
    public interface OnWheelViewListener {
        /**
         * 选中ITEM后回调
         * @param selectedIndex index
         * @param item String
         */
        void onSelected(int selectedIndex, String item);

    }


    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.mOnWheelViewListener = onWheelViewListener;
    }


    public void setCycle(boolean isCycle) {
        // setItems picks the padding for the mode in force at that call, so set this before
        // calling setItems.
        mIsCycle = isCycle;
    }


    Runnable mScrollerCheckTask;
    /**
     * Delay in milliseconds between settle checks.
     */
    int mCheckInterval = 50;

}
