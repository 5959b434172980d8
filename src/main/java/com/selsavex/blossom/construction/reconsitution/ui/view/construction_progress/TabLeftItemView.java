/*
 * Draws one vertical-tab cell with an icon, a label and two divider lines, switching between a
 * selected and an unselected look. bindView and setIcon store icon and color resource ids, and
 * bindView also stores mIsSelected. Each of them then calls setSelectedStatus, which redraws from
 * those stored values. The cell fixes its own size at 64 by 68 dp in init.
 */
package com.selsavex.blossom.construction.reconsitution.ui.view.construction_progress;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.utils.android.DensityUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.ResourceUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.ViewInjectionUtils;

public class TabLeftItemView extends LinearLayout {

    @BindView(R.id.rl_parent) ViewGroup mViewGroup;
    @BindView(R.id.iv_icon) ImageView mIvIcon;
    @BindView(R.id.tv_name) TextView mTvName;
    @BindView(R.id.v_right_line) View mViewRightLine;
    @BindView(R.id.v_unselected_bottom_line) View mViewUnselectedBottomLine;

    private int mSelectedIcon;
    private int mUnselectedIcon;
    /**
     * Color resource ids, resolved through ResourceUtils.getColor when drawn; these defaults hold
     * only until bindView replaces them.
     */
    private int mSelectedColor = R.color.yellow_FFAE00;
    private int mUnselectedColor = R.color.gray_999999;
    private boolean mIsSelected;

    public TabLeftItemView(Context context) {
        super(context);
        init(context);
    }

    public TabLeftItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_constr_tab_item, this);
        setOrientation(HORIZONTAL);
        // LayoutParams here is LinearLayout's, which matches the LinearLayout container the cell
        // is added to, and addView without parameters keeps these 64 by 68 dp params.
        setLayoutParams(new LayoutParams(DensityUtils.dip2px(64), DensityUtils.dip2px(68)));
        // Binding runs after inflation so that the bound views exist, and every show method relies
        // on them.
        ViewInjectionUtils.bind(this);
    }

    public void bindView(int selectesIcon, int unSelectedIcon, int selectedColor, int unselectedColor, String name, boolean isSelected) {
        mSelectedIcon = selectesIcon;
        mUnselectedIcon = unSelectedIcon;
        mSelectedColor = selectedColor;
        mUnselectedColor = unselectedColor;
        mTvName.setText(name);
        mIsSelected = isSelected;
        setSelectedStatus();
    }

    /**
     * Keeps the current selection and redraws with the new icons; VerticalTabView passes one id
     * for both, so the icon looks the same in either state.
     */
    public void setIcon(int selectesIcon, int unSelectedIcon) {
        mSelectedIcon = selectesIcon;
        mUnselectedIcon = unSelectedIcon;
        setSelectedStatus();
    }

    public void setSelectedStatus(boolean isSelected) {
        mIsSelected = isSelected;
        setSelectedStatus();
    }

    /**
     * Redraws only from the stored fields, so callers can use it to refresh the cell after
     * changing them.
     */
    public void setSelectedStatus() {
        if (mIsSelected) {
            showSelected();
        } else {
            showUnselected();
        }
    }

    /**
     * Gray background with the bottom and right lines visible, whereas showSelected swaps in the
     * selected drawable and hides both lines.
     */
    private void showUnselected() {
        mIvIcon.setImageResource(mUnselectedIcon);
        mTvName.setTextColor(ResourceUtils.getColor(mUnselectedColor));
        mViewGroup.setBackgroundResource(R.color.gray_F8F8F8);
        mViewUnselectedBottomLine.setVisibility(VISIBLE);
        mViewRightLine.setVisibility(VISIBLE);
    }

    private void showSelected() {
        mViewGroup.setBackgroundResource(R.drawable.constr_tab_left_selected_bg);
        mIvIcon.setImageResource(mSelectedIcon);
        mTvName.setTextColor(ResourceUtils.getColor(mSelectedColor));
        mViewUnselectedBottomLine.setVisibility(GONE);
        mViewRightLine.setVisibility(GONE);
    }
}
