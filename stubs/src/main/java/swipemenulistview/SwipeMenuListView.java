// Stand-in for the swipe-menu list library's SwipeMenuListView: a ListView whose rows open a menu of
// buttons (made by the SwipeMenuCreator) when swiped to the left; a tap on a button goes to the
// OnMenuItemClickListener. A swipe to the right, or a touch on another row, closes the menu.
package swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

/**
 * Opens a row's menu on any leftward swipe past the touch slop, however short, unlike the
 * library's list, which opens it only on a fling or when the drag passes half the menu's width,
 * and otherwise lets it close again.
 */
public class SwipeMenuListView extends ListView {

    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mOnMenuItemClickListener;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private int mDownPosition = INVALID_POSITION;
    private boolean mSwiping;
    private MenuRow mOpenRow;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public interface OnMenuItemClickListener {
        /**
         * @param index the item's index in the order the creator added it
         * @return false closes the menu, true leaves it open
         */
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        mMenuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mOnMenuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return trackSwipe(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return trackSwipe(ev) || super.onTouchEvent(ev);
    }

    /**
     * Watches one gesture; returns true while it is a horizontal swipe, which this view then takes.
     */
    private boolean trackSwipe(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDownPosition = pointToPosition((int) mDownX, (int) mDownY);
                mSwiping = false;
                if (mOpenRow != null && mOpenRow.mPosition != mDownPosition) {
                    closeOpenMenu();
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!mSwiping) {
                    float dx = ev.getX() - mDownX;
                    float dy = ev.getY() - mDownY;
                    if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                        mSwiping = true;
                        // The list stops its own tap, long-press and scroll handling for this
                        // gesture.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.onTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                return mSwiping;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mSwiping) {
                    return false;
                }
                mSwiping = false;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    // Only a leftward swipe opens a menu here, while the library's list also
                    // offers setSwipeDirection so that menus can open from the other side.
                    if (ev.getX() < mDownX) {
                        openMenu(mDownPosition);
                    } else {
                        closeOpenMenu();
                    }
                }
                return true;
            default:
                return mSwiping;
        }
    }

    private void openMenu(int position) {
        if (position == INVALID_POSITION) {
            return;
        }
        ListAdapter adapter = ((MenuAdapter) getAdapter()).getWrappedAdapter();
        if (adapter instanceof BaseSwipListAdapter
                && !((BaseSwipListAdapter) adapter).getSwipEnableByPosition(position)) {
            return;
        }
        View child = getChildAt(position - getFirstVisiblePosition());
        if (child instanceof MenuRow && ((MenuRow) child).hasMenu()) {
            closeOpenMenu();
            mOpenRow = (MenuRow) child;
            mOpenRow.open();
        }
    }

    private void closeOpenMenu() {
        if (mOpenRow != null) {
            mOpenRow.close();
            mOpenRow = null;
        }
    }

    /**
     * One list row: the adapter's view on top of its menu, which shows when the view slides left.
     */
    private class MenuRow extends FrameLayout {

        final View mContentView;
        final LinearLayout mMenuView;
        SwipeMenu mMenu;
        int mPosition;

        MenuRow(Context context, View contentView) {
            super(context);
            mContentView = contentView;
            mMenuView = new LinearLayout(context);
            mMenuView.setOrientation(LinearLayout.HORIZONTAL);
            mMenuView.setVisibility(INVISIBLE);
            addView(mMenuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
            ViewGroup.LayoutParams contentLp = contentView.getLayoutParams();
            addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT,
                    contentLp == null ? LayoutParams.WRAP_CONTENT : contentLp.height));
        }

        boolean hasMenu() {
            return mMenu != null && !mMenu.getMenuItems().isEmpty();
        }

        /**
         * Items become plain text views, while the library's menu items can also show a background
         * and an icon, which this stub's SwipeMenuItem cannot hold.
         */
        void createMenu() {
            mMenu = new SwipeMenu();
            mMenuCreator.create(mMenu);
            for (int i = 0; i < mMenu.getMenuItems().size(); i++) {
                SwipeMenuItem item = mMenu.getMenuItems().get(i);
                TextView itemView = new TextView(getContext());
                itemView.setGravity(Gravity.CENTER);
                itemView.setText(item.getTitle());
                if (item.getTitleSize() > 0) {
                    itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
                }
                itemView.setTextColor(item.getTitleColor());
                LinearLayout.LayoutParams itemLp = new LinearLayout.LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT);
                itemLp.topMargin = item.getMarginTop();
                final int index = i;
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean keepOpen = mOnMenuItemClickListener != null
                                && mOnMenuItemClickListener.onMenuItemClick(mPosition, mMenu, index);
                        if (!keepOpen) {
                            closeOpenMenu();
                        }
                    }
                });
                mMenuView.addView(itemView, itemLp);
            }
        }

        /**
         * Shows the menu at once by shifting the content by the menu's width, where the library
         * scrolls the menu in and out with an animation.
         */
        void open() {
            mMenuView.setVisibility(VISIBLE);
            mContentView.setTranslationX(-mMenuView.getWidth());
        }

        void close() {
            mContentView.setTranslationX(0);
            mMenuView.setVisibility(INVISIBLE);
        }
    }

    /**
     * Hands the list the caller's rows, each wrapped in a MenuRow.
     */
    private class MenuAdapter implements WrapperListAdapter {

        private final ListAdapter mAdapter;

        MenuAdapter(ListAdapter adapter) {
            mAdapter = adapter;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return mAdapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MenuRow row = convertView instanceof MenuRow ? (MenuRow) convertView : null;
            View content = mAdapter.getView(position, row == null ? null : row.mContentView, parent);
            if (row == null || row.mContentView != content) {
                row = new MenuRow(getContext(), content);
            }
            if (row == mOpenRow) {
                mOpenRow = null;
            }
            row.close();
            // A row keeps the menu made when it was first built, whereas the library's SwipeMenu
            // also carries the row's view type so that the creator can give each type its own
            // menu, which this stub's SwipeMenu cannot.
            if (row.mMenu == null && mMenuCreator != null) {
                row.createMenu();
            }
            row.mPosition = position;
            return row;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return mAdapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return mAdapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            mAdapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            mAdapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return mAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return mAdapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return mAdapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return mAdapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return mAdapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return mAdapter.isEmpty();
        }
    }
}
