/*
 * Builds a scrollable vertical column of TabLeftItemView cells from TabItemViewModel entries, and
 * leaves exactly one highlighted after setSelectedIndex runs with a valid index. Each added cell
 * uses this view as its click listener. onClick finds the clicked cell's position, highlights it
 * through setSelectedIndex, and then reports that position to the registered OnTabClickListener.
 * Positions are indexes into the container's children, so clear resets them.
 */
package com.selsavex.blossom.construction.reconsitution.ui.view.construction_progress;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.utils.android.ViewInjectionUtils;

public class VerticalTabView extends ScrollView implements View.OnClickListener {

    @BindView(R.id.layout_container) LinearLayout mLayoutContainer;

    private OnTabClickListener mOnTabClickListener;

    public VerticalTabView(Context context) {
        super(context);
        init(context);
    }

    public VerticalTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_vertical_tab, this);
        setVerticalScrollBarEnabled(false);
        ViewInjectionUtils.bind(this);
    }

    /**
     * The cell takes the model's selection flag as given, so several cells can appear selected
     * until setSelectedIndex runs or a tab is clicked.
     */
    public void add(TabItemViewModel tabItemViewModel) {
        TabLeftItemView leftItemView = new TabLeftItemView(getContext());
        leftItemView.bindView(tabItemViewModel.getSelectedIcon(),
                tabItemViewModel.getUnselectedIcon(),
                tabItemViewModel.getSelectedColor(),
                tabItemViewModel.getUnselectedColor(),
                tabItemViewModel.getText(),
                tabItemViewModel.isSelected());
        leftItemView.setOnClickListener(this);
        mLayoutContainer.addView(leftItemView);
    }

    /**
     * Indexes at or beyond the child count are ignored, and the same id is used for both the
     * selected and unselected icon.
     */
    public void setIcon(int index, int iconId) {
        if (mLayoutContainer.getChildCount() > index) {
            ((TabLeftItemView) mLayoutContainer.getChildAt(index)).setIcon(iconId, iconId);
        }
    }

    public void clear() {
        mLayoutContainer.removeAllViews();
    }

    /**
     * For an index within range, selects that child and deselects the rest, so with three tabs an
     * index of 1 selects only the second. An index at or past the count changes nothing, and a
     * negative one deselects all.
     */
    public void setSelectedIndex(int index) {
        if (index < mLayoutContainer.getChildCount()) {
            for (int i = 0; i < mLayoutContainer.getChildCount(); i++) {
                TabLeftItemView itemView = (TabLeftItemView)mLayoutContainer.getChildAt(i);
                if (i == index) {
                    itemView.setSelectedStatus(true);
                } else {
                    itemView.setSelectedStatus(false);
                }
            }
        }
    }

    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        mOnTabClickListener = onTabClickListener;
    }

    @Override
    public void onClick(View v) {
        // Matching is by identity against each child, so a view outside the container is ignored,
        // and the selection changes before the listener hears the index.
        if(mLayoutContainer.getChildCount() > 0) {
            for(int i = 0; i < mLayoutContainer.getChildCount(); i++) {
                if (v == mLayoutContainer.getChildAt(i)) {
                    setSelectedIndex(i);
                    if (mOnTabClickListener != null) {
                        mOnTabClickListener.onTabClick(i);
                    }
                    break;
                }
            }

        }
    }

    public interface OnTabClickListener {
        public void onTabClick(int index);
    }
}
